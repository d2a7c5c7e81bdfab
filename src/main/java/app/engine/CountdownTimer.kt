/*
 * Extends Android's CountDownTimer with a one-second interval, passes the time left as whole
 * minutes and seconds to one callback, and calls another when time runs out.
 */
package app.engine

import android.os.CountDownTimer

class CountdownTimer(
    duration: Long,
    val onTickCallback: (Long, Long) -> Unit,
    val onFinishCallback: () -> Unit
) : CountDownTimer(duration, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val minutes = millisUntilFinished / 1000 / 60
        // With 125,400 ms left, the count is 125 s, which gives 2 minutes and 5 seconds.
        val seconds = millisUntilFinished / 1000 % 60
        onTickCallback(minutes, seconds)
    }

    override fun onFinish() {
        onFinishCallback.invoke()
    }
}
