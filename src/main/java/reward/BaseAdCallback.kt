package reward

/** Hears how a rewarded ad ends: the reward was earned, or there was none. */
abstract class BaseAdCallback {
    abstract fun onFailure(s: String)

    abstract fun onSuccess(t: RewardResult)
}
