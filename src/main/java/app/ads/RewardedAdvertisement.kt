/*
 * Presents a loaded rewarded ad. RewardedLoadCallback fills rewardedAd and reports through
 * callback. show attaches a RewardedFullScreenCallback for show events and forwards the earned
 * reward's type to rewardCallback. With no unit id or no loaded ad, it reports an error to
 * showCallback instead.
 */
package app.ads

import android.app.Activity
import ads.management.AdShowCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import ads.callbacks.AdLoadCallback
import contracts.RewardedAdPresenter
import reward.RewardResult

class RewardedAdvertisement(
    val adUnitId: String?,
) : RewardedAdPresenter {

    var rewardedAd: RewardedAd? = null
    var callback: AdLoadCallback? = null

    override fun show(activity: Activity, showCallback: AdShowCallback, rewardCallback: AdShowCallback) {
        if (adUnitId != null) {
            rewardedAd?.let {
                it.fullScreenContentCallback = RewardedFullScreenCallback(activity, showCallback)
                rewardedAd?.show(activity) { reward -> rewardCallback.onReward(RewardResult(reward.type)) }
                // Returning here skips the error below. rewardedAd is not cleared after showing.
                return
            }
        }
        showCallback.onError("No ads in ads pool")
    }
}
