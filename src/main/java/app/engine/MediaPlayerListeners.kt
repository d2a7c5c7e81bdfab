package app.engine

import android.media.MediaPlayer

/** A remote sound is ready: it keeps the helper's looping and tells the caller. */
class RemoteSoundPreparedListener(
    private val helper: MediaPlayerHelper,
    private val onPrepared: (MediaPlayer) -> Unit
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        // Marked prepared before the callback runs, so the callback already sees isPrepared true.
        helper.isPrepared = true
        // Looping is read from the helper once, at prepare time.
        mp.isLooping = helper.looping
        onPrepared.invoke(mp)
    }
}

/** A local sound is ready: it plays at once, looping when asked. */
class LocalSoundPreparedListener(
    private val helper: MediaPlayerHelper,
    private val isLoop: Boolean
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        helper.isPrepared = true
        // Looping is set before start so the first play already loops.
        mp.isLooping = isLoop
        mp.start()
    }
}

/** The sound played to its end. */
class SoundCompletionListener(
    helper: MediaPlayerHelper,
    private val callback: (() -> Unit)?
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        callback?.invoke()
    }
}
