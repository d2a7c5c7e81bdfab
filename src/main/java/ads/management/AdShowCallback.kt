package ads.management

import contracts.FullScreenEventListener
import reward.RewardResult

/** Hears a rewarded ad being shown: its show events, an error, and the reward earned. */
interface AdShowCallback : FullScreenEventListener {
    /**
     * Reports a failure that happens while the ad is on screen.
     */
    fun onError(message: String)

    fun onReward(reward: RewardResult)
}
