package base

import app.ads.AdNetwork

/** How showing a full-screen ad ends: shown, then dismissed; or it failed to show. */
interface ShowCallback {
    fun onShown(ad: AdNetwork)

    fun onDismissed(ad: AdNetwork)

    fun onShowFailed(error: String)

    /**
     * Both forward to onShowFailed, the one method to implement.
     */
    fun onAdFailedToShow(message: String) = onShowFailed(message)

    fun onFailed(message: String) = onShowFailed(message)
}
