/*
 * Handles a JavaScript duration message. It converts the duration in params to milliseconds and
 * writes it to the impression's session timer. It then updates progress with the bridge's current
 * time. Any exception is sent back through the bridge as an error message.
 */
package app.ads2

import common.ContextProvider
import org.json.JSONObject
import util.LazyFactory

class CurrentDurationAction(
    private val bridge: AdContext,
    private val params: JSONObject?
) : ContextProvider {

    override operator fun invoke() {
        try {
            var duration = 0f
            // A null params leaves duration at 0. A missing or non-numeric key makes getDouble
            // throw and ends in the catch.
            params?.getDouble("duration")?.apply {
                duration = toFloat()
            }

            // Zero or negative durations are ignored. A value of 2.5 becomes 2500 ms.
            if (duration > 0) {
                val durationInMs = duration * 1000
                LazyFactory.log(
                    "NativeBridgeCommand",
                    "######### JS->Native Video current player duration: $durationInMs"
                )

                (bridge.impression as AdImpression?)?.run {
                    // The timer gets the duration before updateProgress uses it.
                    playerState?.run {
                        session.timer.duration = durationInMs
                    }
                    val currentTime = bridge.currentTime
                    playerState?.session?.timer?.updateProgress(currentTime, durationInMs)
                    // The impression is present even when it has no player state
                    Unit
                } ?: LazyFactory.log(
                    "NativeBridgeCommand",
                    "Impression interface is missing in currentVideoDuration"
                )
            }
        } catch (e: Exception) {
            bridge.reportError(JSONObject().put("message", "Parsing exception unknown field for current player duration: $e"))
        }
    }
}
