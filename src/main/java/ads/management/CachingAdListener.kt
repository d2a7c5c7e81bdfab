/*
 * Records load results in the loader's shared state. Success caches the unit under its key, and
 * either outcome clears the key from the in-progress set. The result then goes to the optional
 * next listener, after the key is cleared on success but before it is cleared on failure.
 */
package ads.management

import app.ads.AdListener
import app.ads.AdUnit

internal class CachingAdListener(
    private val loader: RewardedInterstitialLoader,
    private val key: String,
    private val next: RunnableAdListener?,
) : AdListener {
    override fun onAdLoaded(adUnit: AdUnit) {
        loader.loadedAds[key] = adUnit
        loader.loadingKeys.remove(key)
        next?.onAdLoaded(adUnit)
    }

    override fun onAdFailedToLoad(error: String) {
        next?.onAdFailedToLoad(error)
        loader.loadingKeys.remove(key)
    }
}
