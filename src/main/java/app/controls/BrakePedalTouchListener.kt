/*
 * Routes touch events from one view to a target chosen by the mode given at construction. Modes 0
 * and 1 drive the brake on the car and motor screens, 2 feeds a web view holder, 3 times repeated
 * releases, and the other modes hand the event to their target's own touch handling. The target is
 * cast to the type its mode expects, so a mismatched pair throws ClassCastException on the first
 * touch. In the brake modes, the pedal state string in the screen's view model decides what a
 * press does. The return value tells Android whether this listener consumed the event.
 */
package app.controls

import android.view.MotionEvent
import android.view.View
import app.ads2.WebViewHolder
import app.analytics.AnalyticsLogger
import app.databinding.DriveCarBinding
import app.databinding.DriveMotorBinding
import app.touch.PressTimer
import com.car.sound.engines.simulator.driving.data.model.SoundManager
import com.car.sound.engines.simulator.driving.ui.fragment.DriveCarFragment
import com.car.sound.engines.simulator.driving.ui.fragment.DriveMotorFragment
import com.inmobi.ads.rendering.InMobiAdActivity
import com.inmobi.media.m3_2

class BrakePedalTouchListener(private val target: Any?, private val mode: Int): View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when(mode){
            0 -> {
                // On a press, 'open' and 'stop' only reveal a prompt animation and leave the state
                // as it is. 'gas' and 'idle' both switch to 'brake', halt speed updates, lock the
                // gas pedal and light the brake. Any other state, including 'brake', changes
                // nothing on a press.
                return (target as DriveCarFragment).run{
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            when (carViewModel.pedalState.value) {
                                "open" -> {
                                    (binding as DriveCarBinding).lottieStartCar.visibility = View.VISIBLE
                                    // return@run leaves the run block at once, so the analytics
                                    // event below is not logged for these presses, and false
                                    // leaves the event unconsumed.
                                    return@run false
                                }
                                "stop" -> {
                                    (binding as DriveCarBinding).lottieOpenKey.visibility = View.VISIBLE
                                    return@run false
                                }
                                "gas" -> {
                                    carViewModel.pedalState.value = "brake"
                                    stopSpeedUpdates()
                                    (binding as DriveCarBinding).apply {
                                        brakePedal.setBraking(true)
                                        gasPedal.isClickable = false
                                        gasPedal.isActivated = false
                                        brakeButton.isActivated = true
                                    }
                                    // The sound follows the state being left, not the new 'brake'
                                    // state: GAS when braking out of gas, IDLE in the idle branch
                                    // below.
                                    soundPlayer.play(SoundManager.GAS)
                                }
                                "idle" -> {
                                    carViewModel.pedalState.value = "brake"
                                    stopSpeedUpdates()
                                    (binding as DriveCarBinding).apply {
                                        brakePedal.setBraking(true)
                                        gasPedal.isClickable = false
                                        gasPedal.isActivated = false
                                        brakeButton.isActivated = true
                                    }
                                    soundPlayer.play(SoundManager.IDLE)
                                }
                            }
                            // Reached for every press except 'open' and 'stop', including presses
                            // in 'brake' or any unknown state.
                            AnalyticsLogger.logEvent(requireContext(), "click_press_brake")
                        }
                        // Only 'brake' falls back to 'idle' on release, so a release after an
                        // ignored press keeps its state. The pedal visuals are reset in every
                        // case.
                        MotionEvent.ACTION_UP -> {
                            if (carViewModel.pedalState.value == "brake") carViewModel.pedalState.value =
                                "idle"
                            (binding as DriveCarBinding).apply {
                                brakePedal.setBraking(false)
                                gasPedal.isClickable = true
                                brakeButton.isActivated = false
                            }
                        }
                    }
                    // true is returned for every action that gets here, including ACTION_MOVE and
                    // ACTION_CANCEL, which this block leaves untouched.
                    return@run true
                }

            }
            1 -> {
                return (target as DriveMotorFragment).run{
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Unlike the car screen, this analytics event is logged before the
                            // state check, so presses in 'stop' are counted too.
                            AnalyticsLogger.logEvent(requireContext(), "click_brake_motor")
                            when (drivingViewModel.pedalState.value) {
                                "stop" -> {
                                    (binding as DriveMotorBinding).lottieStart.visibility = View.VISIBLE
                                    return@run false
                                }
                                "gas" -> {
                                    drivingViewModel.pedalState.value = "brake"
                                    // stopSpeedUpdates runs first; then speedDirection is set to
                                    // 'brake' and speedTask is posted to speedHandler, so the next
                                    // run of the task sees the braking direction.
                                    stopSpeedUpdates()
                                    (binding as DriveMotorBinding).apply {
                                        speedDirection = "brake"
                                        speedHandler.post(speedTask)
                                        gasButton.isClickable = false
                                        gasButton.isActivated = false
                                        brakeButton.isActivated = true
                                    }
                                    soundController.play(SoundManager.GAS)
                                }
                                "idle" -> {
                                    drivingViewModel.pedalState.value = "brake"
                                    stopSpeedUpdates()
                                    (binding as DriveMotorBinding).apply {
                                        speedDirection = "brake"
                                        speedHandler.post(speedTask)
                                        gasButton.isClickable = false
                                        gasButton.isActivated = false
                                        brakeButton.isActivated = true
                                    }
                                    soundController.play(SoundManager.IDLE)
                                }
                            }
                        }
                        // On release, the direction becomes 'down' and speedTask is posted again
                        // whatever the state, so the task keeps driving the speed after the brake
                        // lets go.
                        MotionEvent.ACTION_UP -> {
                            if (drivingViewModel.pedalState.value == "brake") drivingViewModel.pedalState.value =
                                "idle"
                            (binding as DriveMotorBinding).apply {
                                speedDirection = "down"
                                speedHandler.post(speedTask)
                                gasButton.isClickable = true
                                brakeButton.isActivated = false
                            }
                        }
                    }
                    return@run true
                }
            }
            2 -> {
                // Every event goes to the holder's web view when there is one. Only ACTION_MOVE is
                // reported as consumed, so down and up still reach the touched view's own
                // handling.
                return (target as WebViewHolder?).run{
                    if (this != null) {
                        this.webView.onTouchEvent(event)
                    }

                    return@run event.action == MotionEvent.ACTION_MOVE
                }
            }
            3 -> {
                return (target as PressTimer).run{
                    // Example: with lastPressTime 1000, a release at 1200 keeps pressed true from
                    // the previous release, while one at 1500 clears it. A negative gap, from a
                    // clock set back, also falls outside 0..300 and clears it.
                    if (event.action == MotionEvent.ACTION_UP) {
                        // A release more than 300 ms after the last one clears the pressed flag first
                        if (System.currentTimeMillis() - lastPressTime !in 0L..300L) pressed = false
                        onRelease()
                        // pressed and lastPressTime are updated after onRelease, so onRelease sees
                        // the state left by the previous release.
                        pressed = true
                        lastPressTime = System.currentTimeMillis()
                    }
                    // false leaves every event unconsumed, so the view's own click handling still
                    // runs.
                    return@run false
                }
            }
            4 -> {
                // Modes 4 and 5 return whatever the static handler of their target's class
                // returns.
                return InMobiAdActivity.a(target as InMobiAdActivity, view, event)
            }
            5 -> {
                return m3_2.b(target as m3_2, view, event)
            }
            else -> {
                // Down events are always forwarded to onTouchEvent. Moves are forwarded only while
                // inside the bounds of the view held in a. Up events are never forwarded and go to
                // b instead.
                return (target as com.my.target.l_2.e_2).run{
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            onTouchEvent(event)
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val view: View? = this.a
                            if (view != null) {
                                val x = event.x
                                val y = event.y
                                // Bounds are inclusive: on a view 300 wide, x = 300 is forwarded
                                // and x = 300.5 is dropped. When a is null, all moves are dropped.
                                if (x >= 0 && x <= view.width && y >= 0f && y <= view.height) {
                                    // move inside bounds
                                    onTouchEvent(event)
                                }
                            }
                        }
                        MotionEvent.ACTION_UP -> {
                            // b is cast to p0_2 and its a() called only when b is set; otherwise
                            // only the second message is passed to e0.
                            if (b != null) {
                                android.support.v4.media.a_2.e0(null,
                                    "BannerWebView\$ViewGestureDetector: Gestures - user clicked")
                                (b as androidx.fragment.app.p0_2).a()
                            } else {
                                android.support.v4.media.a_2.e0(null,
                                    "BannerWebView\$ViewGestureDetector: View's onUserClick() is not registered")
                            }
                        }
                    }
                    // false leaves the event unconsumed for the view in every case.
                    return@run false
                }
            }
        }
    }
}
