package com.screen

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity

/**
 * The loading screen shown for a placement's delay before its interstitial; the caller closes it
 * with finishActivity(1001) once the ad shows or fails.
 */
class LoadingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is built in code, without a layout file: a progress bar centred in a frame that
        // fills the screen.
        setContentView(FrameLayout(this).apply {
            addView(ProgressBar(context), FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        })
    }
}
