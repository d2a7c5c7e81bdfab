/*
 * Shows a running timer in the sound screen's toolbar. While it counts, playing is blocked and the
 * title turns red, showing remaining and total formatted by title_format_timer.
 */
package app.controls

import app.databinding.MainScreenBinding
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.ui.fragment.EngineSirenDetailFragment

class TimerTextUpdater(private val fragment: EngineSirenDetailFragment): (Long, Long) -> Unit {

    override fun invoke(remaining: Long, total: Long) {
        fragment.canPlay = false

        (fragment.binding as MainScreenBinding?)?.toolbar?.toolbarTitle?.setTextColor(
            fragment.resources.getColor(
                R.color.red, null))

        (fragment.binding as MainScreenBinding?)?.toolbar?.toolbarTitle?.text = fragment.context?.getString(R.string.title_format_timer, remaining, total)
    }
}
