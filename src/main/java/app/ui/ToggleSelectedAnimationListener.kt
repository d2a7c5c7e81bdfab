/*
 * Keeps the view's selected state on for the animation's run and switches it off at the end.
 */
package app.ui

import android.view.View
import android.view.animation.Animation

class ToggleSelectedAnimationListener constructor(private val view: View): BaseAnimationListener() {
    override fun onAnimationStart(animation: Animation) {
 view.isSelected = true
 }

    override fun onAnimationEnd(animation: Animation) {
 view.isSelected = false
 }
}
