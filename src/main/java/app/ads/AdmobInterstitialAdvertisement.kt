/*
 * Wraps one AdMob interstitial behind the Advertisement interface. load checks the block list,
 * stores the load callback and starts a request whose InterstitialLoadCallback writes the loaded
 * ad back into interstitialAd and notifies loadCallback. show needs a loaded ad. It registers
 * full-screen callbacks that forward dismissed, failed and shown events to showCallback. Once the
 * ad has shown, interstitialAd is cleared, so another load is needed before the next show.
 */
package app.ads

import android.app.Activity
import android.util.Log
import base.Advertisement
import base.ShowCallback
import analytics.AnalyticsLogger
import app.manager.AdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

class AdmobInterstitialAdvertisement(val unitId: String?) : Advertisement {

    /**
     * Set by InterstitialLoadCallback. It is null before a load completes, after a failed load,
     * and after the ad has shown.
     */
    var interstitialAd: InterstitialAd? = null

    var loadCallback: AdLoadListener? = null

    var showCallback: ShowCallback? = null

    override fun show(activity: Activity, callback: ShowCallback) {

        // A missing unit or ad is reported as a dismissal, not a failure, so the caller carries on
        // as if the ad had closed.
        if (unitId == null || interstitialAd == null) {
            callback.onDismissed(AdNetwork.ADMOB)
            return
        }

        interstitialAd!!.show(activity)

        // Kept in a field so the full-screen callbacks below read the callback passed to the
        // latest show call.
        showCallback = callback

        
        interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.d(
                    "AdmobInterstitial",
                    "AdmobInterstitialAdvertisement onAdDismissedFullScreenContent " + unitId
                )

                super.onAdDismissedFullScreenContent()

                if (showCallback != null) {
                    showCallback!!.onDismissed(AdNetwork.ADMOB)
                }
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when fullscreen content failed to show.
                super.onAdFailedToShowFullScreenContent(adError)

                Log.d(
                    "AdmobInterstitial",
                    "AdmobInterstitialAdvertisement onAdFailedToShowFullScreenContent " + unitId
                )

                if (showCallback != null) {
                    showCallback!!.onFailed(adError.message)
                }
            }

            // Impressions are logged as an analytics event, using the activity as the context.
            override fun onAdImpression() {
                super.onAdImpression()

                val name = "ad_impression_interstitial"
                AnalyticsLogger.logEvent(activity, name)
                Log.d("TAG::", "AdImpression logAdImpression: $name")
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()

                Log.d(
                    "AdmobInterstitial",
                    "AdmobInterstitialAdvertisement onAdShowedFullScreenContent " + unitId
                )

                if (showCallback != null) {
                    showCallback!!.onShown(AdNetwork.ADMOB)
                }

                // When ads is shows Set Ad is Null
                interstitialAd = null
            }
        })
    }

    override fun load(activity: Activity, callback: AdLoadListener): Advertisement {

        // The block check goes through AdManager, and a missing AdManager instance means not
        // blocked.
        val isBlocked = AdManager.getInstance()?.isBlocked(unitId ?: "") == true
        if (isBlocked) {

            Log.d(
                "AdmobInterstitial",
                "AdmobInterstitialAdvertisement Unit $unitId has blocked"
            )

            // A blocked unit is reported synchronously, and loadCallback keeps whatever value it
            // had before.
            callback.onFailed("Unit $unitId has blocked")
        } else {
            loadCallback = callback
            Log.d(
                "AdmobInterstitial",
                "AdmobInterstitialAdvertisement Load ads $unitId"
            )
            // A null unit id returns here after loadCallback has been stored, without starting a
            // request or calling the callback.
            unitId ?: return this
            val adRequest = AdRequestBuilder().build()

            // The result arrives later through InterstitialLoadCallback, which writes
            // interstitialAd on this object and reads its loadCallback.
            InterstitialAd.load(
                
                activity, unitId, adRequest, InterstitialLoadCallback(this, activity)
            )
        }

        // Returns itself on every path, but the ad is usable only after onLoaded has fired.
        return this
    }
}
