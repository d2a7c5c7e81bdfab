/*
 * Wraps one media player, created when the engine is built, and exposes it for looping silent
 * video playback. setUp binds the player to a surface, loads a local file, loops it muted and
 * starts it. setPlaybackSpeed can change the tempo afterwards. Every method acts through the
 * nullable player field, so any call does nothing while the player is null.
 */
package app.engine

import android.app.Application
import android.content.Context
import android.net.Uri
import android.view.SurfaceView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import java.io.File

class SoundEngine(application: Application) : Player.Listener {

    var player: ExoPlayer? = null
    val context: Context = application
    var onReady: (() -> Unit)? = null

    /** The motorbike screen builds its own engine from its context. */
    constructor(context: Context) : this(context.applicationContext as Application)

    init {
        player = ExoPlayer.Builder(context).build()
    }

    fun setPlaybackSpeed(speed: Float) {
        player?.run {
            // The current pitch is carried over, so only the tempo changes.
            playbackParameters = PlaybackParameters(speed, playbackParameters.pitch)
        }
    }

    /** Plays the video file muted and looping on the view. */
    fun setUp(path: String, view: SurfaceView) {
        player?.run {
            setVideoSurfaceView(view)
            setMediaItem(MediaItem.fromUri(Uri.fromFile(File(path))))
            repeatMode = Player.REPEAT_MODE_ALL
            volume = 0f
            prepare()
            play()
        }
    }
}
