/*
 * Passes every write through to the wrapped stream while counting bytes at two levels: for the
 * request picked by setCurrentRequest and for the whole batch. Each counted write may fire that
 * request's progress callback and, past a threshold, the batch listeners. close sends a last
 * update for every request and for the batch, so final counts are reported.
 */
package app.upload

import com.facebook.GraphRequest
import com.facebook.internal.g0_2
import java.io.FilterOutputStream
import java.io.IOException
import java.util.HashMap

class ProgressOutputStream(
    out: FilterOutputStream,
    val batch: ProgressNotifier,
    progressMap: HashMap<GraphRequest, RequestProgress>,
    batchProgress: Long
) : FilterOutputStream(out), ProgressListener {
    val progressMap: Map<GraphRequest, RequestProgress>
    val callbackThreshold: Long
    var bytesWritten: Long = 0
    var lastNotifiedBytes: Long = 0
    val byteLimit: Long
    var currentProgress: RequestProgress? = null
    override fun setCurrentRequest(request: GraphRequest?) {
        // A request missing from progressMap gives null, so its bytes count only toward the batch
        // total.
        currentProgress = if (request != null) {
            progressMap[request]
        } else {
            null
        }
    }

    fun addBytes(n: Long) {
        val progress = currentProgress
        if (progress != null) {
            progress.processedBytes += n
            if (progress.processedBytes >= progress.lastNotifiedBytes + progress.threshold
                || progress.processedBytes >= progress.notifyStep
            ) {
                progress.notifyProgress()
            }
        }
        bytesWritten += n
        // Example: with a threshold of 100 and nothing notified yet, writes of 60 and 50 notify at
        // 110. Once bytesWritten reaches byteLimit, each later non-empty write notifies.
        if (bytesWritten >= lastNotifiedBytes + callbackThreshold || bytesWritten >= byteLimit) {
            notifyBatch()
        }
    }

    fun notifyBatch() {
        if (bytesWritten > lastNotifiedBytes) {
            val notifier = batch
            for (callback in notifier.listeners) {
                if (callback is ProgressNotifier.CallbackListener) {
                    val handler = notifier.handler
                    if (handler != null) {
                        // Callbacks run on the notifier's handler thread when one is set,
                        // otherwise on the writing thread.
                        handler.post { callback.onProgress() }
                    } else {
                        callback.onProgress()
                    }
                }
            }
            lastNotifiedBytes = bytesWritten
        }
    }

    @Throws(IOException::class)
    override fun close() {
        super.close()
        for (progress in progressMap.values) {
            progress.notifyProgress()
        }
        notifyBatch()
    }

    @Throws(IOException::class)
    override fun write(buffer: ByteArray) {
        // Writing to out directly, not through this stream's other overloads, makes each byte
        // count once.
        out.write(buffer)
        addBytes(buffer.size.toLong())
    }

    @Throws(IOException::class)
    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        out.write(buffer, offset, length)
        addBytes(length.toLong())
    }

    @Throws(IOException::class)
    override fun write(oneByte: Int) {
        out.write(oneByte)
        addBytes(1)
    }

    companion object {
        const val DEFAULT_COUNT = 0
    }

    init {
        this.progressMap = progressMap
        byteLimit = batchProgress
        g0_2.e()
        callbackThreshold = FacebookSdk.h.get()
    }
}
