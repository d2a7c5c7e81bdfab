/*
 * Runs the step that follows the interstitial. Code 0 refills the fragment's vehicle through the
 * car or motor view model, and any other code pops the back stack.
 */
package app.controls

import app.config.AbTestConfig
import app.ext.popBackStack
import com.car.sound.engines.simulator.driving.data.model.Car
import com.car.sound.engines.simulator.driving.data.model.CarGas
import com.car.sound.engines.simulator.driving.data.model.Motor
import com.car.sound.engines.simulator.driving.ui.fragment.FuelOutFragment

class RefillRunnable(
    private val fragment: FuelOutFragment,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                if (fragment.vehicle is Car) {
                    // The amount uses integer arithmetic with the multiplication first: the
                    // default 28 gives 28000 / 30 = 933.
                    fragment.carViewModel.refillCar(
                        CarGas(
                            (fragment.vehicle as Car).id,
                            // drive time from the A/B config, 28 when unset
                            1000 * (AbTestConfig(2)
                                .getLong("ab_time_drive_car")
                                ?.toInt() ?: 28) / 30
                        )
                    )
                } else {
                    // Any vehicle that is not a Car is cast to Motor here, so a different Vehicle
                    // subtype would throw ClassCastException.
                    fragment.motorViewModel.refillMotor((fragment.vehicle as Motor).id)
                }
            }
            else -> fragment.popBackStack(null)
        }
    }
}
