/*
 * Drops any click that comes within 500 ms of the last accepted click and passes every other click
 * to the wrapped handler.
 */
package app.engine

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(val onClick: (View) -> Unit) : View.OnClickListener {
    var lastClickTime = 0L
    val debounceIntervalMs = 500 // 500ms

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < debounceIntervalMs) {
            return
        }
        // Only accepted clicks restart the window, so taps every 300 ms get through one in two.
        lastClickTime = currentTime
        onClick.invoke(v)
    }
}
