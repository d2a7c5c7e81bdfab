/*
 * Marks the view selected while the animation runs and clears the selection when it ends.
 */
package app.ui

import android.view.View
import android.view.animation.Animation

class SelectedStateAnimationListener(private val view: View): BaseAnimationListener() {
    override fun onAnimationStart(animation: Animation) {
        view.isSelected = true
    }

    override fun onAnimationEnd(animation: Animation) {
        view.isSelected = false
    }
}
