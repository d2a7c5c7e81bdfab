package app.ui

import android.view.animation.Interpolator

class TwoPhaseInterpolator: Interpolator {
    /**
     * Example: 0.75 maps to 0.25, and both halves give 1 at exactly 0.5.
     */
    override fun getInterpolation(input: Float): Float {
        // rises from 0 to 1 over the first half, then falls from 1 to -0.5
        return if (input < 0.5f) { input / 0.5f } else { (input - 0.5f) / 0.5f * -1.5f + 1.0f }
    }
}
