/*
 * Runs one of three deferred actions, chosen by kind, when it is executed as a Runnable: handling
 * an audio focus change code through the focus manager, passing the value to an external handler,
 * or playing a short enlarge animation on a view. Target is cast to whatever type the chosen
 * branch needs, so kind and target must agree or run throws ClassCastException.
 */
package app.shared

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import app.ui.ToggleSelectedAnimationListener
import app.ui.TwoPhaseInterpolator
import app.util.StringUtil

class AnimationTask private constructor(
    val kind: Int,
    val value: Int,
    val target: Any
) : Runnable {

    /**
     * View shortcut: kind 2 falls to the else branch, so the value 500 becomes a 500 ms scale
     * animation on that view.
     */
    constructor(view: android.view.View) : this(2, 500, view)
    /**
     * Takes its arguments in a different order from the primary constructor. Any kind other than 0
     * or 1 animates the target.
     */
    constructor(target: Any, value: Int, kind: Int) : this(kind, value, target)

    override fun run() {
        when (kind) {
            0 -> {
                val focusManager = (target as AudioFocusController.FocusListener).outer
                when (value) {
                    -3, -2 -> {
                        // -2 skips the attributes check. -3 reaches notifyFocus(0) and focus state
                        // 2 only when audioAttributes.b equals 1; otherwise it switches to state 3
                        // and returns without notifying.
                        if (value != -2) {
                            val audioAttributes = focusManager.audioAttributes
                            if (audioAttributes == null || audioAttributes.b != 1) {
                                focusManager.setFocusState(3)
                                return
                            }
                        }
                        focusManager.notifyFocus(0)
                        focusManager.setFocusState(2)
                    }
                    -1 -> {
                        focusManager.notifyFocus(-1)
                        focusManager.release()
                    }
                    1 -> {
                        focusManager.setFocusState(1)
                        focusManager.notifyFocus(1)
                    }
                    else -> StringUtil.logValue("Unknown focus change type: ", value, "AudioFocusManager")
                }
            }
            1 -> com.applovin.impl.sdk.f_2.b(target as com.applovin.impl.sdk.f_2.a_2, value)
            else -> {
                val view = target as android.view.View
                // Grows from full size to one and a half times on both axes, pivoting on the
                // view's own center.
                val scaleAnimation = ScaleAnimation(
                    1.0f, 1.5f, 1.0f, 1.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                scaleAnimation.setInterpolator(TwoPhaseInterpolator())
                scaleAnimation.setDuration(value.toLong())
                scaleAnimation.setAnimationListener(ToggleSelectedAnimationListener(view))
                view.startAnimation(scaleAnimation)
            }
        }
    }
}
