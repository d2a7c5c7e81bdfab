package com.car.sound.engines.simulator.driving

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** What the drive tests do with their fingers: held pedals and time. */
object DriveTestSupport {
    /** Lets the clock run, e.g. while a tank burns. */
    fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * No idle follows the dispatch; callers pass time themselves.
     */
    fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0))
    }
}
