package app.ads

import base.Advertisement

/**
 * The outcome of a full-screen ad load. A listener implements onAdLoaded and one of the two
 * failure methods; each of these calls the other.
 */
interface AdLoadListener {
    fun onAdLoaded(ad: Advertisement)

    fun onAdFailedToLoad(message: String): Unit = onAdLoadFailed(message)

    fun onAdLoadFailed(error: String): Unit = onAdFailedToLoad(error)

    /**
     * onLoaded and onFailed only forward, to onAdLoaded and onAdFailedToLoad.
     */
    fun onLoaded(ad: Advertisement) = onAdLoaded(ad)

    fun onFailed(message: String) = onAdFailedToLoad(message)
}
