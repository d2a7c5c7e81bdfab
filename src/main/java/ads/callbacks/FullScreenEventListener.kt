package ads.callbacks

/** How a rewarded ad's showing ends: dismissed, failed, or complete (after its reward, if any). */
interface FullScreenEventListener {
    /**
     * Only one of these is meant to end a single showing.
     */
    fun onDismiss()

    fun onError(message: String)

    fun onComplete()
}
