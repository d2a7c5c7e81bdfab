/*
 * Stores a reported total video duration, in milliseconds, on the AdContext and the presenter's
 * video state, reporting failures as errors.
 */
package app.ads2

import org.json.JSONObject

class TotalDurationCommand(
    private val adContext: AdContext,
    private val json: JSONObject?,
) : () -> Unit {
    override fun invoke() {
        try {
            // Seconds become milliseconds, so 12.5 gives 12500; a null json or a missing key
            // yields 0.
            val dur = (json?.optDouble("duration", 0.0) ?: 0.0).toFloat() * 1000
            log("NativeBridgeCommand", "######### JS->Native Video total player duration$dur")
            adContext.totalDuration = dur
            adContext.presenter?.let {
                val callbackHolder = (it as AdUnitRenderer).callbackHolder
                if (callbackHolder != null) {
                    callbackHolder.state.videoState.totalDuration = dur
                }
            } ?: run {
                // Reached only when presenter is null, since the let block returns Unit.
                log("NativeBridgeCommand", "Impression interface is missing in totalVideoDuration")
            }
        } catch (e: Exception) {
            adContext.sendError(
                JSONObject().put(
                    "message",
                    "Parsing exception unknown field for total player duration: $e"
                )
            )
        }
    }
}
