/*
 * Stores the result of a rewarded ad load on its RewardedAdvertisement and notifies that object's
 * callback. On success the paid-event listener logs revenue tagged "Rewarded" with the unit id. On
 * failure the ad is cleared, so a later show reports an error, and the error goes to AdManager.
 */
package app.ads

import android.app.Activity
import app.manager.AdManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedLoadCallback(
    private val owner: RewardedAdvertisement,
    private val activity: Activity,
) : RewardedAdLoadCallback() {

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        // The ad is stored before onLoaded so the callback can call show right away.
        owner.rewardedAd = rewardedAd
        rewardedAd.setOnPaidEventListener { value -> logAdRevenue("Rewarded", owner.adUnitId, value) }
        owner.callback?.onLoaded(owner)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        owner.rewardedAd = null
        owner.callback?.onFailed(error.message)
        AdManager.instance?.reportLoadError(owner.adUnitId, error)
    }
}
