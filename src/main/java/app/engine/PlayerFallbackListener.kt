package app.engine

import android.content.Context

/**
 * Swaps a player that reported an error for a freshly built one, carrying state over from the
 * failed player.
 */
class PlayerFallbackListener(val engine: SoundEngine, val player: androidx.media3.common.j_2) :
    androidx.media3.common.o_2.c_2 {

    // Replaces the failed player with a new one built on a custom renderers factory
    override fun R(error: y1.l_2) {
        val soundEngine = engine
        val context: Context = soundEngine.context

        val factory = y1.k_2(context.applicationContext).apply { c = 2; d = CodecListSelector() }
        val builder = y1.m_2.b_2(
            context,
            y1.r_2(factory, 0),
            y1.s_2(context, 0)
        )
        u1.a_2.e(!builder.t)
        builder.t = true
        val newPlayer = y1.f0_2(builder)
        engine.onReady?.invoke()
        // The failed player lets go of its decoder and audio before the new one takes its place.
        soundEngine.player?.release()
        // The engine's player is swapped here, so the calls below act on the new player, not the
        // failed one.
        soundEngine.player = newPlayer
        newPlayer.K(player)
        engine.player?.c0(false)
        engine.player?.e0(0f)
        engine.player?.a()
    }

    override fun p(i: Int) {
        // Only the value 4 triggers a call; every other value is ignored.
        if (i == 4) {
            engine.player?.H(5, 0L)
        }
    }
}
