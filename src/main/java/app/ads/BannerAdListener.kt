/*
 * An AdMob listener for one banner AdView created by AdmobBannerAdvertisement. Failures go to the
 * callback and to AdManager, impressions are logged as a banner analytics event, and a successful
 * load attaches a paid-event listener before handing the view to the callback.
 */
package app.ads

import android.content.Context
import android.util.Log
import base.BannerCallback
import analytics.AnalyticsLogger
import app.manager.AdManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

internal class BannerAdListener(
    val context: Context,
    val callback: BannerCallback?,
    val unitId: String,
    val adView: AdView
) : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        callback?.onFailed()
        // AdManager is told about the failed unit only when an instance exists.
        AdManager.getInstance()
            ?.onLoadFailed(unitId, error)
        Log.d(
            "TAG::",
            "AdmobBannerAdvertisement onAdFailedToLoad: ${error.message}"
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        val name = "ad_impression_banner"
        AnalyticsLogger.logEvent(context, name)
        Log.d("TAG::", "AdImpression logAdImpression: $name")
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // This runs on every successful load, and the paid-event listener is set before the
        // callback receives the view.
        adView.setOnPaidEventListener(PaidEventListener(adView, context))
        callback?.onLoaded(adView)
        Log.d("TAG::", "AdmobBannerAdvertisement onAdLoaded: $unitId $this")

    }
}
