/*
 * Parses the JSON payload into a message and hands it to the presenter's callbacks. Nothing
 * happens when the context has no presenter or the presenter has no callbacks.
 */
package app.ads2

import android.content.ActivityNotFoundException
import app.ads.task.ErrorLogger
import org.json.JSONObject

internal class OpenBrowserAction(
    private val bridge: AdContext,
    private val payload: JSONObject,
) : () -> Unit {
    override fun invoke() {
        try {
            val presenter = bridge.presenter
            if (presenter != null) {
                val message = MessageParser.parse(payload)
                presenter.getCallbacks()?.handle(message)
            }
        } catch (e: ActivityNotFoundException) {
            // No activity is available to open the url
        } catch (e: Exception) {
            // Any other exception is logged and not rethrown, so the caller keeps running.
            ErrorLogger.logException("Exception while opening a browser view with MRAID url: ", e, "msg")
        }
    }
}
