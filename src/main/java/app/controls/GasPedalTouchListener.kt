/*
 * Routes touches on a gas control to per-screen logic chosen by mode: modes 0 and 1 drive a car or
 * motor screen's engine state, speed loop and sound, while modes 2, 3 and any other value cast
 * target to a specific type and return what that type's static handler returns. On press, the
 * fragment's engineState is checked; from "idle" or "start" it is set to "gas", the displayed
 * speed is captured, stopSpeedUpdates runs and the speed runnable is posted again. On release,
 * "gas" falls back to "idle"; the car screen then stops updates, while the motor screen posts its
 * task again with direction "down".
 */
package app.controls

import android.view.MotionEvent
import android.view.View
import app.analytics.logEvent
import com.car.sound.engines.simulator.driving.data.model.SoundManager
import com.car.sound.engines.simulator.driving.ui.fragment.DriveCarFragment
import com.car.sound.engines.simulator.driving.ui.fragment.DriveMotorFragment
import com.inmobi.ads.rendering.InMobiAdActivity
import com.inmobi.media.m3_2
import com.unity3d.ads.adplayer.AndroidWebViewContainer

/**
 * target must be the type that mode expects; a mismatched pair fails with ClassCastException on
 * the first touch.
 */
class GasPedalTouchListener(val target: Any, val mode: Int) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (mode) {
            // The branch ends by returning true to keep the gesture; the early returns for "open"
            // and "stop" return false from onTouch itself, declining the press.
            0 -> with(target as DriveCarFragment) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // A null result skips all state handling, though the press is still logged
                        // below.
                        val currentState = carViewModel.engineState.d()
                        currentState?.let { state ->
                            val handler = speedHandler
                            val runnable = speedRunnable
                            when (state) {
                                "idle" -> {
                                    carViewModel.engineState.i("gas")
                                    // Acceleration resumes from the value the speedometer
                                    // currently shows rather than from zero.
                                    currentSpeed = binding.speedometer.currentSpeed
                                    // stopSpeedUpdates runs before the post, so whatever it
                                    // cancels cannot include the runnable posted next.
                                    stopSpeedUpdates()
                                    handler.post(runnable)
                                    binding.btnGas.isActivated = true
                                    soundPlayer.play(SoundManager.IDLE)
                                }
                                "open" -> {
                                    // While the state is "open" the start animation is shown
                                    // instead of accelerating.
                                    binding.lottieStartCar.visibility = View.VISIBLE
                                    return false
                                }
                                "stop" -> {
                                    binding.lottieOpenKey.visibility = View.VISIBLE
                                    return false
                                }
                                "start" -> {
                                    carViewModel.engineState.i("gas")
                                    currentSpeed = binding.speedometer.currentSpeed
                                    stopSpeedUpdates()
                                    handler.post(runnable)
                                    binding.btnGas.isActivated = true
                                    soundPlayer.play(SoundManager.START)
                                }
                            }
                        }
                        // Logged for a null state and for "idle" or "start", but not for "open" or
                        // "stop", which returned earlier.
                        requireContext().logEvent("click_press_gas")
                    }
                    MotionEvent.ACTION_UP -> {
                        // Only "gas" returns to "idle"; the stop, speedometer and button resets
                        // below run in every state.
                        if (carViewModel.engineState.d() == "gas") {
                            carViewModel.engineState.i("idle")
                        }
                        stopSpeedUpdates()
                        binding.speedometer.setAccelerating(false)
                        binding.btnGas.isActivated = false
                    }
                }
                return true
            }
            1 -> with(target as DriveMotorFragment) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Unlike the car branch, the press is logged first, so it is recorded even
                        // when "stop" declines it.
                        requireContext().logEvent("click_gas_motor")
                        val state = drivingViewModel.engineState.d()
                        state?.let {
                            val handler = speedHandler
                            val runnable = speedTask
                            when (it) {
                                "start" -> {
                                    drivingViewModel.engineState.i("gas")
                                    // Speed is parsed from the displayed text; e.g. text "42"
                                    // makes acceleration continue from 42.
                                    speed = binding.tvSpeed.text.toString().toInt()
                                    stopSpeedUpdates()
                                    // Direction is switched to "up" before speedTask is posted,
                                    // the counterpart of the "down" set on release.
                                    speedDirection = "up"
                                    handler.post(runnable)
                                    binding.btnGas.isActivated = true
                                    soundController.play(SoundManager.START)
                                }
                                "stop" -> {
                                    binding.lottieStart.visibility = View.VISIBLE
                                    return false
                                }
                                "idle" -> {
                                    drivingViewModel.engineState.i("gas")
                                    speed = binding.tvSpeed.text.toString().toInt()
                                    stopSpeedUpdates()
                                    speedDirection = "up"
                                    handler.post(runnable)
                                    binding.btnGas.isActivated = true
                                    soundController.play(SoundManager.IDLE)
                                }
                            }
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        if (drivingViewModel.engineState.d() == "gas") {
                            drivingViewModel.engineState.i("idle")
                        }
                        stopSpeedUpdates()
                        // Unlike the car branch, release posts the same task again with direction
                        // "down" instead of only stopping.
                        speedDirection = "down"
                        speedHandler.post(speedTask)
                        binding.btnGas.isActivated = false
                    }
                }
                return true
            }
            // Remaining modes hand the event to a static handler on the target's own class and
            // return its result.
            2 -> return InMobiAdActivity.b(target as InMobiAdActivity, view, event)
            3 -> return m3_2.a(target as m3_2, view, event)
            else -> return AndroidWebViewContainer.a(target as AndroidWebViewContainer, view, event)
        }
    }
}
