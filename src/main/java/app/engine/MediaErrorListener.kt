/*
 * Sends a MediaPlayer error to one of three handlers chosen by errorType, and casts target to the
 * type that handler expects.
 */
package app.engine

import android.media.MediaPlayer
import app.ads2.VideoPlayer
import com.inmobi.media.f8_2

class MediaErrorListener(
    val target: Any,
    val errorType: Int
) : MediaPlayer.OnErrorListener {

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return when (errorType) {
            0 -> {
                // Invoke callback when load remote sound fails
                (target as () -> Unit).invoke()
                true
            }

            // Type 1 reports the error only while playback is active, and the error counts as
            // handled either way.
            1 -> {
                (target as VideoPlayer).let {
                    if (it.isPlaybackActive) {
                        it.handlePlaybackError()
                    }
                }
                true
            }

            else -> {
                // Any other type hands the error to f8_2.a, and its result becomes the handled
                // flag.
                f8_2.a(target as f8_2, mp, what, extra)
            }
        }
    }
}
