package contracts

import ads.management.AdShowCallback
import android.app.Activity

/** A loaded rewarded ad: shows itself, reporting its show events and its reward. */
interface RewardedAdPresenter {
    /**
     * Both are AdShowCallback: the first hears show events, the second the reward.
     */
    fun show(activity: Activity, showCallback: AdShowCallback, rewardCallback: AdShowCallback)
}
