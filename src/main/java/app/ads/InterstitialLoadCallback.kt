/*
 * Receives interstitial load results for one AdmobInterstitialAdvertisement. On success it writes
 * the ad into the owner's interstitialAd field and then notifies owner.loadCallback. On failure it
 * clears that field, notifies the callback and reports the unit to AdManager.
 */
package app.ads

import android.app.Activity
import android.util.Log
import app.manager.AdManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

internal class InterstitialLoadCallback(
    private val owner: AdmobInterstitialAdvertisement,
    private val activity: Activity
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {

        Log.d(
            "AdmobInterstitial",
            "AdmobInterstitialAdvertisement onAdsFailed  " + owner.unitId + " - " + loadAdError.code + " - " + loadAdError.message
        )
        // Clearing the ad makes a later show() report a dismissal instead of showing an earlier
        // ad.
        owner.interstitialAd = null
        if (owner.loadCallback != null) {
            owner.loadCallback!!.onFailed(loadAdError.message)
        }
        if (AdManager.getInstance() != null) {
            AdManager.getInstance()!!.onLoadFailed(owner.unitId, loadAdError)
        }
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        Log.d(
            "AdmobInterstitial",
            "AdmobInterstitialAdvertisement onAdsLoaded " + owner.unitId
        )
        // The ad is stored before onLoaded is called, so the owner can show it from inside that
        // callback.
        owner.interstitialAd = ad
        owner.interstitialAd!!
            .setOnPaidEventListener(InterstitialPaidListener(owner.interstitialAd!!, activity))
        if (owner.loadCallback != null) {
            owner.loadCallback!!.onLoaded(owner)
        }
    }
}
