package app.engine

import android.app.Application
import android.content.Context
import androidx.media3.common.PlaybackParameters

class SoundEngine(application: Application) : androidx.media3.common.o_2.c_2 {

    var player: y1.f0_2? = null
    val context: Context = application
    var onReady: (() -> Unit)? = null

    init {
        val builder = y1.m_2.b_2(context)
        u1.a_2.e(!builder.t)
        builder.t = true
        player = y1.f0_2(builder)
    }

    fun setPlaybackSpeed(f: Float) {
        player?.run {
            b(PlaybackParameters(f, playbackParameters.pitch))
        }
    }
}
