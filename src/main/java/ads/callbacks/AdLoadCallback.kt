package ads.callbacks

import app.ads.RewardedAdvertisement

/** The outcome of a rewarded ad load. */
interface AdLoadCallback {
    /**
     * Implementers override these two; onLoaded and onFailed forward to them.
     */
    fun onAdLoaded(ad: RewardedAdvertisement?)

    fun onAdFailedToLoad(errorMessage: String?)

    fun onLoaded(ad: RewardedAdvertisement?) = onAdLoaded(ad)

    fun onFailed(errorMessage: String?) = onAdFailedToLoad(errorMessage)
}
