/*
 * Pauses video in the current impression: playback on the controller stops first, then the media
 * player, if there is one. Any exception along the way is logged as an invalid pause command, for
 * example a protocol or controller of another type.
 */
package app.ads2

import common.LazyFactory

class PauseVideoCommand(private val owner: AdContext) : () -> Unit {
    override fun invoke() {
        val videoAd = owner.impressionInterface
        var result: Unit? = null
        if (videoAd != null) {
            val placement = (videoAd as AdUnitRenderer).impression
            if (placement != null) {
                try {
                    val videoProtocol = placement.container.protocol as VideoProtocol
                    LazyFactory.logDebug("VideoProtocol", "pauseVideo()")
                    (videoProtocol.controller as VideoController).pausePlayback()
                    val mediaPlayer = videoProtocol.mediaPlayer
                    mediaPlayer?.pause()
                } catch (e: Exception) {
                    val errorMessage = "Invalid pause video command: $e"
                    LazyFactory.logError(
                        NativeBridge.TAG,
                        errorMessage
                    )
                }
            }
            // result only records that the impression interface was present, so a null impression
            // passes silently without the log below.
            result = Unit
        }
        // This debug entry is written only when impressionInterface is null.
        if (result == null) {
            LazyFactory.logDebug(
                "NativeBridgeCommand",
                "Impression interface is missing in template pause video"
            )
        }
    }
}
