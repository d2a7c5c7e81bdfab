/*
 * Animation listener base: repeats do nothing, subclasses handle start and end.
 */
package app.ui

import android.view.animation.Animation

abstract class BaseAnimationListener: Animation.AnimationListener {
    final override fun onAnimationRepeat(animation: Animation) {
 // No op
 }
}
