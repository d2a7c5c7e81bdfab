package contracts

/** A full-screen ad's show events, as the ad SDK reports them. */
interface FullScreenEventListener {
    fun onShown()

    /**
     * A failure arrives as text only; no error code is passed.
     */
    fun onFailed(message: String)

    fun onDismissed()
}
