/*
 * Restores the sound detail screen when its timer ends. Playing is allowed again, the timer
 * spinner returns to its first item, the title turns white and shows the current sound's name, and
 * playback resumes.
 */
package app.controls

import app.databinding.MainScreenBinding
import app.engine.SoundCompletionListener
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.ui.fragment.EngineSirenDetailFragment

class TimerFinishedHandler(private val fragment: EngineSirenDetailFragment): () -> Unit {

    override fun invoke() {
        fragment.canPlay = true
        (fragment.binding as MainScreenBinding?)?.spinner?.setSelectionChange(0)
        (fragment.binding as MainScreenBinding?)?.toolbar?.toolbarTitle?.setTextColor(
            fragment.resources.getColor(
                R.color.white, null
            )
        )

        (fragment.binding as MainScreenBinding?)?.toolbar?.toolbarTitle?.text =
            fragment.currentSound?.name ?: fragment.getSound().name

        val player = fragment.audioPlayer
        val callback = TimerCompletionCallback(fragment, 1)
        val mediaPlayer = player.mediaPlayer
        // Resume playback only when the player is ready
        if (mediaPlayer != null && player.isPrepared) {
            mediaPlayer.start()
            player.mediaPlayer?.setOnCompletionListener(SoundCompletionListener(player, callback))
        }
        EngineSirenDetailFragment.animateScaleDown(
            (fragment.binding as MainScreenBinding?)?.imageTop
        )
    }
}
