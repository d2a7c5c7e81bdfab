/*
 * Turns touches on a steering wheel into rotation for a car screen (mode 0), logs a press for a
 * name-entry screen (mode 1), and for mode 2 or any other value casts target and returns a static
 * handler's result. In mode 0 a press records the finger's starting angle around the wheel's
 * centre, each move rotates the view by the angle relative to it while counting full turns past
 * the top, and release animates the wheel back and resets everything. The fragment fields
 * timeRatio, speedStep, speedBase, pivotMode, tickCount, fuelStep and gaugeValue carry this state
 * between the down, move and up events.
 */
package app.controls

import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import app.analytics.logEvent
import com.car.sound.engines.simulator.driving.ui.fragment.DriveCarFragment
import com.car.sound.engines.simulator.driving.ui.fragment.StartTestFragment
import com.inmobi.ads.rendering.InMobiAdActivity
import com.inmobi.media.m3_2
import kotlin.math.abs
import kotlin.math.atan2

class SteeringTouchListener(val target: Any, val mode: Int) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                with(target as DriveCarFragment) {
                    val touchX = event.x
                    val touchY = event.y
                    val pivotX = binding.steeringWheel.width / 2f
                    val pivotY = binding.steeringWheel.height / 2f
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            if (carViewModel.engineState.d() == "stop") {
                                binding.lottieOpenKey.visibility = View.VISIBLE
                                return false
                            }
                            // atan2(dx, -dy) measures clockwise from straight up; e.g. a touch
                            // directly right of centre gives 90, stored as the offset every move
                            // subtracts.
                            timeRatio = Math.toDegrees(atan2((touchX - pivotX).toDouble(), (pivotY - touchY).toDouble()))
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // Each coordinate is averaged with the previous sample to smooth
                            // jitter; a stored 0 means no previous sample.
                            val adjustedX = if (speedStep != 0f) (speedStep + touchX) / 2 else touchX
                            val adjustedY = if (speedBase != 0f) (speedBase + touchY) / 2 else touchY
                            // Negative differences are wrapped into 0..360; e.g. -30 becomes 330.
                            val angle = (Math.toDegrees(atan2(adjustedX - pivotX, pivotY - adjustedY).toDouble()) - timeRatio)
                                .toFloat()
                                .let { if (it < 0f) 360f + it else it }
                            // The first move fixes the direction: under 180 counts as turning
                            // right, otherwise left.
                            if (pivotMode == "center") pivotMode = if (angle < 180f) "right" else "left"
                            // A jump of more than 300 degrees means the wheel passed the top: count a full turn
                            if (angle != 0f && gaugeValue != 0f && abs(angle - gaugeValue) > 300f) {
                                // Each wrap first unwinds turns counted the other way, then counts
                                // one in the current direction (fuelStep for left, tickCount for
                                // right); a wrap against the mode only flips pivotMode.
                                when (pivotMode) {
                                    "left" -> if (angle > 180f) {
                                        if (tickCount > 0) tickCount-- else fuelStep++
                                    } else pivotMode = "right"
                                    "right" -> if (angle < 180f) {
                                        if (fuelStep > 0) fuelStep-- else tickCount++
                                    } else pivotMode = "left"
                                }
                            }
                            // Rotation freezes once either count reaches 3, while counting
                            // continues.
                            if (tickCount < 3 && fuelStep < 3) binding.steeringWheel.rotation = angle
                            speedStep = touchX
                            speedBase = touchY
                            gaugeValue = angle
                        }
                        MotionEvent.ACTION_UP -> {
                            timeRatio = 0.0
                            speedStep = 0f
                            speedBase = 0f
                            // Left targets (fuelStep + 1) * 360, e.g. 360 with no counted turns;
                            // right targets -360 per counted turn, 0 with none.
                            val targetRotation = if (pivotMode == "left") (fuelStep + 1) * 360f else tickCount * -360f
                            // e.g. tickCount 2 gives (2 + 1) * 200 = 600 ms; with no counted turns
                            // it is 200 ms.
                            val duration = (tickCount.takeIf { it > 0 } ?: fuelStep.takeIf { it > 0 } ?: 0).plus(1) * 200L
                            // Longer return animation the further the wheel has to travel back
                            val animationDuration = ((180 + gaugeValue).toLong() + if (gaugeValue > 180f) 0L else 180L) / 180L * duration
                            // Angles of 2 degrees or less, or 360 and above, skip the animation
                            // and leave the wheel as it is.
                            if (gaugeValue < 360f && gaugeValue > 2f) {
                                binding.steeringWheel.animate().rotation(targetRotation)
                                    .setDuration(animationDuration)
                                    .setInterpolator(LinearInterpolator())
                                    .start()
                            }
                            // Turn state resets so the next press starts again from "center".
                            pivotMode = "center"
                            tickCount = 0
                            fuelStep = 0
                            gaugeValue = 0f
                        }
                    }
                    return true
                }
            }
            // Mode 1 only logs a press and returns false in every case, leaving the view's own
            // touch handling to run.
            1 -> with(target as StartTestFragment) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    requireContext().logEvent("click_enter_name")
                    return false
                }
                return false
            }
        }
        // Only modes 2 and above reach here, since modes 0 and 1 return inside their branches.
        return when (mode) {
            2 -> InMobiAdActivity.c(target as InMobiAdActivity, view, event)
            else -> m3_2.d(target as m3_2, view, event)
        }
    }
}
