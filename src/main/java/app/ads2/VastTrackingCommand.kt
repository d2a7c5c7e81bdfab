/*
 * Passes a tracking message's "event" string to the bridge's event tracker as a VAST event, or
 * only logs it when no tracker is set; a null message and any exception while parsing or
 * forwarding are logged instead of thrown.
 */
package app.ads2

import android.util.Log

import app.logging.LazyFactory

import org.json.JSONObject

/** Handles a tracking command. */
class VastTrackingCommand(val bridge: AdContext, val message: JSONObject?) :
  () -> Unit {
  override operator fun invoke() {
    try {
      if (message != null) {
        // A missing "event" key makes getString throw, which the catch block logs.
        val event = message.getString("event")
        if (event != null) {
          if (bridge.eventTracker != null) {
            (bridge.eventTracker!! as AdUnitRenderer).trackVastEvent(event)
          } else {
            Log.d("NativeBridgeCommand", "JS->Native Track VAST event message: $event")
          }
        } else {
          LazyFactory.logError("NativeBridgeCommand",
            "Tracking command received but event is missing!")
        }
      } else {
        LazyFactory.logError("NativeBridgeCommand",
          "Tracking command received but event is missing!")
      }
    } catch (e: Exception) {
      LazyFactory.logError("NativeBridgeCommand",
        "Exception occured while parsing the message for webview tracking VAST: $e")
    }
  }
}
