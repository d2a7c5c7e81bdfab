/*
 * When playback ends, marks the ad unit completed only if playback nearly reached the end;
 * otherwise it stops the player.
 */
package app.ads2

import android.media.MediaPlayer

internal class VideoCompletionListener(private val videoPlayer: VideoPlayer) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        // The threshold is 95% of the duration, so a duration of 20000 requires a position of at
        // least 19000.
        if (videoPlayer.getPosition() >= (mediaPlayer.duration - (mediaPlayer.duration * 0.05))) {
            videoPlayer.getAdUnit()?.onCompleted()
        } else {
            videoPlayer.stop()
        }
    }
}
