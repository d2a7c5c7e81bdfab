/*
 * When invoked, logs a debug message from JavaScript after the AdContext formats it.
 */
package app.ads2

import org.json.JSONObject

class DebugMessageLogger(
    private val adContext: AdContext,
    private val message: JSONObject,
) : () -> Unit {
  override fun invoke(): Unit {
    try {
      logDebug("Debug message: " + adContext.formatMessage(message, "JS->Native Debug message: "))
    } catch (exception: Exception) {
      logError("Exception occurred while parsing the message for webview debug track event: $exception")
    }
  }
}
