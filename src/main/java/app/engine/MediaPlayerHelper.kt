package app.engine

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import config.AbTestConfig

class MediaPlayerHelper(val context: Context) {
    var mediaPlayer: MediaPlayer? = null
    var isPrepared = false
    var looping = false
    var playWhenReady: Boolean = false

    /** False once a press has paused the sound. */
    var isActive = false

    var isLooping: Boolean
        get() = looping
        @JvmName("setIsLooping")
        set(value) {
            looping = value
            mediaPlayer?.isLooping = value
        }

    val accessToken: String = AbTestConfig(2).getString("cs_access_token")


    fun isPlaying(): Boolean {
        return try {
            mediaPlayer?.isPlaying ?: false
        } catch (e: Exception) {
            // MediaPlayer might be in a state where isPlaying is not allowed
            false
        }
    }

    fun release() {
        mediaPlayer?.release()
        // Nulling the reference makes later safe calls no-ops; play() will do nothing until a new
        // load.
        mediaPlayer = null
    }

    fun loadRemoteSound(fileName: String, onPrepared: (MediaPlayer) -> Unit, onComplete: () -> Unit) {
        try {
            // Cleared first so play() ignores this player until isPrepared is set again.
            isPrepared = false
            mediaPlayer = MediaPlayer().apply {
                setAudioStreamType(AudioManager.STREAM_MUSIC)
                setOnErrorListener { _, _, _ -> onComplete(); true }
            }
            val uri = Uri.parse("https://raw.githubusercontent.com/example-org/sound-data/main/" + fileName)
            val headers = mapOf(
                "Accept" to "application/vnd.github.v3.raw",
                "Authorization" to "token $accessToken"
            )
            mediaPlayer?.setDataSource(context, uri, headers)
            mediaPlayer?.prepareAsync()
            mediaPlayer?.setOnPreparedListener(RemoteSoundPreparedListener(this, onPrepared))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadLocalSound(soundResId: Int, isLoop: Boolean) {
        try {
            // The previous player is released before the reference is replaced with a newly
            // created one.
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer.create(context, soundResId).apply {
                setOnPreparedListener(LocalSoundPreparedListener(this@MediaPlayerHelper, isLoop))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun play(callback: (() -> Unit)?) {
        // start() before preparation throws IllegalStateException, so calls before that point are
        // dropped.
        if (mediaPlayer != null && isPrepared) {
            mediaPlayer?.start()
            // The completion listener is replaced on each play, carrying this call's callback.
            mediaPlayer?.setOnCompletionListener(SoundCompletionListener(this, callback))
        }
    }

    fun playSound(callback: (() -> Unit)?) = play(callback)

    fun pause() {
        if (isPlaying()) mediaPlayer?.pause()
    }

    fun stop() {
        // A player still preparing refuses stop(); it has nothing to stop yet.
        try {
            mediaPlayer?.stop()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    fun resetAndPrepare() {
        try {
            mediaPlayer?.let {
                it.stop()
                // After stop() a player must be prepared again before start(), so it is
                // re-prepared asynchronously; play() waits for it as for the first load.
                isPrepared = false
                it.prepareAsync()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

}
