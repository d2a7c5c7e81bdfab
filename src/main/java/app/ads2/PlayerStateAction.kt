/*
 * Sets the bridge impression's player state to 4 and playback mode to 3, when present.
 */
package app.ads2

import common.ContextProvider

internal class PlayerStateAction(
    private val bridge: AdContext
) : ContextProvider {

    override operator fun invoke() {
        (bridge.impression as AdImpression?)?.run {
            setPlayerState(4)
            setPlaybackMode(3)
        }
    }
}
