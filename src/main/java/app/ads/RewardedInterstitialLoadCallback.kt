/*
 * Receives the result of loading a rewarded interstitial ad for one AdUnit. On failure it passes
 * the error message to the loader callback and reports the unit id and error to AdManager. On
 * success it attaches a MultiCallback paid-event listener before the ad is stored and the callback
 * is told.
 */
package app.ads

import android.app.Activity
import app.manager.AdManager
import ads.management.LoaderCallback
import app.callbacks.MultiCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import contracts.AdListener

/**
 * As RewardedLoadCallback does, the loaded ad is kept, on the AdUnit, which onLoaded receives.
 */
class RewardedInterstitialLoadCallback(
    private val adUnit: AdUnit,
    loaderCallback: LoaderCallback,
    private val activity: Activity,
) : RewardedInterstitialAdLoadCallback() {

    /**
     * The LoaderCallback is held through its AdListener type, which supplies onFailed and
     * onLoaded.
     */
    private val callback: AdListener? = loaderCallback

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        callback?.onFailed(error.message)
        AdManager.instance?.reportLoadError(adUnit.adUnitId, error)
    }

    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        super.onAdLoaded(ad)
        // The paid listener is attached before anyone is notified, so revenue from a show started
        // inside onLoaded is still caught.
        ad.setOnPaidEventListener(MultiCallback(5, ad, activity))
        // The ad is stored before onLoaded so the receiver can read it from the unit.
        adUnit.rewardedInterstitialAd = ad

        callback?.onLoaded(adUnit)
    }
}
