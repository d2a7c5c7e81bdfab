/*
 * Wraps a VideoPlayer so that invoking this object starts its media player.
 */
package app.ads2

internal class MediaPlayerStarter(private val videoPlayer: VideoPlayer) : () -> Unit {
    override fun invoke() {
        videoPlayer.startMediaPlayer()
    }
}
