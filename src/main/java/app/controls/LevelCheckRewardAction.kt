/*
 * Runs inside LevelCheckFragment's scope and reads its navigation args, binding, car list and view
 * model, so those must be ready before invoke is called.
 */
package app.controls

import android.view.View
import app.ext.loadImageWithProgress
import app.viewmodel.CarFuelViewModel
import com.car.sound.engines.simulator.driving.ui.fragment.LevelCheckFragment
import app.databinding.FragmentLevelCheckBinding

/**
 * Kind 0 returns the points passed to the fragment; any other kind reveals the reward car.
 */
class LevelCheckRewardAction(
    private val fragment: LevelCheckFragment,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                fragment.run {
                    (args.value as LevelCheckFragmentArgs).point
                }
            }
            else -> {
                fragment.run {
                    // The flag is set first. The three reward icons are then hidden with
                    // INVISIBLE, which keeps their layout space, while the car image takes their
                    // place.
                    rewardInProgress = true
                    (binding as FragmentLevelCheckBinding).ivReward1.visibility = View.INVISIBLE
                    (binding as FragmentLevelCheckBinding).ivReward2.visibility = View.INVISIBLE
                    (binding as FragmentLevelCheckBinding).ivReward3.visibility = View.INVISIBLE
                    (binding as FragmentLevelCheckBinding).ivCarReward.visibility = View.VISIBLE
                    // Levels are 1-based here: level 1 shows and saves cars[0], and level 3 uses
                    // cars[2]. A level of 0, or one above the list size, throws
                    // IndexOutOfBoundsException.
                    loadImageWithProgress(
                        (binding as FragmentLevelCheckBinding).ivCarReward,
                        cars[getLevel() - 1].imageUrl,
                        null
                    )
                    (levelViewModel.value as CarFuelViewModel).saveCar(
                        cars[getLevel() - 1],
                        null
                    )
                    // Returns Unit so that both kinds satisfy the Any return type.
                    Unit
                }
            }
        }
    }
}
