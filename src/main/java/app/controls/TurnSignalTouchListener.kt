/*
 * Handles touches for a turn-signal control and several other targets, selected by mode. Mode 0,
 * on a car screen, uses where the finger is lifted to switch between left, right and off, storing
 * the choice in the button's activated and selected flags. Modes 1 and 2 and values past 3 return
 * a static handler's result on the cast target. Mode 3 forwards presses and in-bounds moves to the
 * target's onTouchEvent and handles release through a tagged callback, returning false in every
 * case.
 */
package app.controls

import android.view.MotionEvent
import android.view.View
import app.analytics.logEvent
import app.windowmode.TaggedCallback
import com.car.sound.engines.simulator.driving.data.model.SoundManager
import com.car.sound.engines.simulator.driving.ui.fragment.DriveCarFragment
import com.inmobi.ads.rendering.InMobiAdActivity
import com.inmobi.media.m3_2
import com.my.target.d3_2
import com.my.target.j2_2

class TurnSignalTouchListener(val target: Any, val mode: Int) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (mode) {
            0 -> with(target as DriveCarFragment) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // A stopped engine or an active hazard button declines the press with
                        // false.
                        if (carViewModel.engineState.d() == "stop") {
                            binding.lottieOpenKey.visibility = View.VISIBLE
                            return false
                        }
                        if (binding.btnHazard.isActivated) {
                            return false
                        }
                        requireContext().logEvent("click_signal")
                    }
                    MotionEvent.ACTION_UP -> {
                        // A positive y releases below the view's top edge and selects left; y at
                        // or above the top edge selects right.
                        if (event.y > 0f) {
                            // Flags encode the state: not activated is off, activated without
                            // selected is left, activated with selected is right.
                            val signal = if (!binding.btnTurnSignal.isActivated) {
                                binding.btnTurnSignal.isActivated = true
                                "left"
                            } else if (binding.btnTurnSignal.isSelected) {
                                binding.ivTurnSignRight.visibility = View.GONE
                                soundPlayer.play(SoundManager.SIGNAL)
                                binding.btnTurnSignal.isActivated = false
                                binding.btnTurnSignal.isSelected = false
                                null
                            } else null
                            // setTurnSignal runs only when a signal was just switched on, since
                            // turning off yields null.
                            signal?.let { setTurnSignal(it) }
                        } else {
                            // Mirror of the left side: right sets both flags, and releasing here
                            // while left is on turns it off.
                            val signal = if (!binding.btnTurnSignal.isActivated) {
                                binding.btnTurnSignal.isActivated = true
                                binding.btnTurnSignal.isSelected = true
                                "right"
                            } else if (!binding.btnTurnSignal.isSelected) {
                                binding.ivTurnSignLeft.visibility = View.GONE
                                soundPlayer.play(SoundManager.SIGNAL)
                                binding.btnTurnSignal.isActivated = false
                                binding.btnTurnSignal.isSelected = false
                                null
                            } else null
                            signal?.let { setTurnSignal(it) }
                        }
                    }
                }
                return true
            }
            1 -> return InMobiAdActivity.d(target as InMobiAdActivity, view, event)
            2 -> return m3_2.c(target as m3_2, view, event)
            3 -> with(target as d3_2.b_2) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {}
                    MotionEvent.ACTION_UP -> {
                        // With a non-null b the click is logged and dispatched by tag: 23 calls r0
                        // on a j2_2 target, any other tag sets g on a d3_2 target.
                        b?.let {
                            android.support.v4.media.a_2.e0(null, "MraidWebView\$ViewGestureDetector: Gestures - user clicked")
                            val callback = it as TaggedCallback
                            when (callback.tag) {
                                23 -> (callback.target as j2_2).r0()
                                else -> (callback.target as d3_2).g = true
                            }
                            return false
                        }
                        // With b null, release only logs that no handler is registered.
                        android.support.v4.media.a_2.e0(null, "MraidWebView\$ViewGestureDetector: View's onUserClick() is not registered")
                        return false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Only forward moves that stay inside the tracked view
                        val isInside = a?.let {
                            // Bounds are inclusive, and a null a counts as outside, so the move is
                            // dropped.
                            event.x >= 0f && event.x <= it.width && event.y >= 0f && event.y <= it.height
                        } ?: false
                        if (!isInside) {
                            return false
                        }
                    }
                    else -> return false
                }
                // Reached only for ACTION_DOWN and in-bounds moves; release is never forwarded.
                onTouchEvent(event)
                return false
            }
            else -> return tj.a_2.a(target as tj.a_2, view, event)
        }
    }
}
