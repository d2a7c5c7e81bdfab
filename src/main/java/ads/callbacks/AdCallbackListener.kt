package ads.callbacks

import reward.RewardResult

/** Hears the reward that a rewarded ad grants. */
interface AdCallbackListener {
    /**
     * Called with the reward the user earned from the ad.
     */
    fun onSuccess(result: RewardResult)
}
