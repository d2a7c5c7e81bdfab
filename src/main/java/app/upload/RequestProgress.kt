/*
 * Tracks the bytes sent for one request and reports them to that request's progress callback,
 * either directly or through a handler.
 */
package app.upload

import android.os.Handler
import com.facebook.GraphRequest
import com.facebook.internal.g0_2

class RequestProgress(val handler: Handler?, val request: GraphRequest) {
    val threshold: Long
    var processedBytes: Long = 0L
    var lastNotifiedBytes: Long = 0L
    var notifyStep: Long = 0L

    init {
        g0_2.e()
        threshold = FacebookSdk.h.get()
    }

    fun notifyProgress() {
        if (processedBytes > lastNotifiedBytes) {
            val callback = request.g
            // Nothing is reported until notifyStep, used as the expected total, is above zero. For
            // example, 300 bytes of 1000 reports (300, 1000). lastNotifiedBytes moves only when a
            // report is made.
            if (notifyStep > 0 && callback is GraphRequest.e_2) {
                val bytesToReport = processedBytes
                val bytesExpected = notifyStep
                if (handler == null) {
                    callback.b(bytesToReport, bytesExpected)
                } else {
                    handler.post(ProgressRunnable(callback, bytesToReport, bytesExpected))
                }
                lastNotifiedBytes = processedBytes
            }
        }
    }
}
