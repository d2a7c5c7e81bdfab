/*
 * Sends the buffer-end command to the host's current impression, if one exists, and logs rather
 * than rethrows any exception, returning Unit either way.
 */
package app.ads2

import app.ads.task.ErrorLogger

class BufferEndAction(private val bufferHost: AdContext) : () -> Any {
    override fun invoke(): Any {
        val host = bufferHost
        try {
            // 9 is the buffer end command
            host.impression?.sendCommand(9)
            return Unit
        } catch (e: Exception) {
            ErrorLogger.log("Invalid buffer end command: ", e, "msg")
        }
        return Unit
    }
}
