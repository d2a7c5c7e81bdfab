/*
 * Handles two fuel-out events, selected by the action code. Code 0 is a refill click: it logs an
 * analytics event that depends on the vehicle type, then shows the "full_fill" interstitial with a
 * RefillRunnable that performs the refill. Any other code receives a playing flag and may complete
 * the refill.
 */
package app.controls

import app.analytics.AnalyticsLogger
import app.ext.showInterstitial
import com.car.sound.engines.simulator.driving.data.model.Car
import com.car.sound.engines.simulator.driving.ui.fragment.FuelOutFragment

class FuelOutRefillHandler(
    private val fragment: FuelOutFragment,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                // Refill clicked: log the event, then hand the refill to the "full_fill" interstitial
                if (fragment.vehicle is Car) {
                    val context = fragment.requireContext()
                    AnalyticsLogger.logEvent(
                        context,
                        "click_refill_car",
                        mapOf("car_name" to fragment.vehicle.name)
                    )
                } else {
                    val context = fragment.requireContext()
                    AnalyticsLogger.logEvent(
                        context,
                        "click_refill_motor",
                        mapOf("motor_name" to fragment.vehicle.name)
                    )
                }
                fragment.showInterstitial("full_fill", RefillRunnable(fragment, 0))
            }
            else -> {
                val isPlaying = value as Boolean?
                if (isPlaying == true) {
                    // finishRefill runs only for a true value, never for null or false, and only
                    // while the fragment is not yet marked refilled.
                    if(!fragment.refilled) {
                        fragment.finishRefill()
                    }
                }
            }
        }
    }
}
