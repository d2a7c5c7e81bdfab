/*
 * Controls a registered list of SoundManager entries, each with its own MediaPlayerHelper, and
 * runs every operation as a coroutine on the main dispatcher. registerSound fills soundManagers.
 * setUpMediaPlayer then gives each entry a fresh helper and starts loading remote sounds, so
 * playSound, stopSound and the bulk stops find a player only after it. The isActive flag, which
 * setUpMediaPlayer sets, controls whether playSound does anything.
 */
package app.engine

import android.app.Application
import android.content.Context
import com.car.sound.engines.simulator.driving.data.model.SoundManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class MediaPlayerManager(application: Application) {
    /** The motorbike screen builds its own manager from its context. */
    constructor(context: Context) : this(context.applicationContext as Application)

    val context: Context = application
    /**
     * SupervisorJob keeps one failed launch from cancelling the whole scope, and the handler
     * prints the exception, so later calls still run.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main + MediaCoroutineExceptionHandler())
    /**
     * It starts true, so playSound works before setUpMediaPlayer has run, and
     * setUpMediaPlayer(false) silences later playSound calls.
     */
    var isActive = true

    val soundManagers = ArrayList<SoundManager>()



    fun playSound(soundManager: SoundManager) {
        scope.launch {
            if(isActive){
                if(!soundManager.isLocal){
                    soundManager.mediaPlayerHelper?.play(null)
                }else{
                    // A local entry is loaded again on every call instead of being started; a null
                    // soundLocal passes 0 as the resource id.
                    soundManager.mediaPlayerHelper?.loadLocalSound(soundManager.soundLocal?: 0,soundManager.isLoop)
                }
            }
        }
    }



    /**
     * Stops and releases each helper's player but keeps the helpers, so remote entries stay silent
     * until setUpMediaPlayer gives them new helpers.
     */
    fun stopAllMediaPlayer() {
        scope.launch {
            soundManagers.forEach {
                it.mediaPlayerHelper?.stop()
                it.mediaPlayerHelper?.release()
            }
        }
    }

    /**
     * A local sound is only paused. A remote one is stopped and prepared again, so play() can
     * start it once it is ready.
     */
    fun stopSound(soundManager: SoundManager) {
        scope.launch {
            if(soundManager.isLocal){
                soundManager.mediaPlayerHelper?.let {
                    if(it.mediaPlayer != null &&  it.isPlaying()){
                        it.mediaPlayer?.pause()
                    }
                }
            }else{
                soundManager.mediaPlayerHelper?.resetAndPrepare()
            }
        }
    }

    /**
     * Each call gives every registered entry a new helper. Remote entries start loading their
     * soundUrl at once, and local ones wait for playSound.
     */
    fun setUpMediaPlayer(isOnSound: Boolean) {
        scope.launch {
            isActive = isOnSound
            soundManagers.forEach {
                it.mediaPlayerHelper = MediaPlayerHelper(context)
                // This sets the plain field, because the new helper has no player yet to pass the
                // flag to.
                it.mediaPlayerHelper?.looping = it.isLoop
                if(!it.isLocal){
                    // Both callbacks do nothing, so a failed remote load goes unnoticed here.
                    it.mediaPlayerHelper?.loadRemoteSound(it.soundUrl?: "", {}, {})
                }
            }
        }

    }

    /**
     * Applies the same per-entry rule as stopSound to every registered entry.
     */
    fun stopAndPrepare() {
        scope.launch {
            soundManagers.forEach {
                if(it.isLocal){
                    it.mediaPlayerHelper?.let { helper ->
                        if(helper.mediaPlayer != null &&  helper.isPlaying()){
                            helper.mediaPlayer?.pause()
                        }
                    }
                }else{
                    it.mediaPlayerHelper?.resetAndPrepare()
                }
            }
        }
    }

    // The names the drive screens call: the car screen's, then the motorbike screen's.
    fun stopAllSounds() = stopAndPrepare()

    /**
     * stopAllMediaPlayer is reached under three names, and stopAndPrepare under two.
     */
    fun stopAllSoundsImmediate() = stopAllMediaPlayer()

    fun clear() = stopAllMediaPlayer()

    /**
     * An entry added twice is acted on twice by every bulk call; the Boolean result from add is
     * passed back to the caller.
     */
    fun registerSound(soundManager: SoundManager) = soundManagers.add(soundManager)

    fun setUp(isOnSound: Boolean) = setUpMediaPlayer(isOnSound)

    fun stopAndPrepareSounds() = stopAndPrepare()

    fun releaseManager() = stopAllMediaPlayer()
}
