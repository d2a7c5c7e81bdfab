/*
 * Reads orientation settings from an optional JSON payload and applies them to the context's
 * presenter. It logs a warning when no presenter is set and an error if anything throws.
 */
package app.ads2

import app.ads.logging.LazyFactory
import org.json.JSONObject

internal class SetOrientationCommand(private val bridge: AdContext, private val payload: JSONObject?) : () -> Unit {
    override fun invoke() {
        val payload = payload
        val bridge = bridge
        try {
            // A null payload or a missing key falls back to the defaults, so both null and {} give
            // true and "none".
            val allowOrientationChange = payload?.optBoolean("allowOrientationChange", true) ?: true
            val forceOrientation = payload?.optString("forceOrientation", "none") ?: "none"

            var flag = false
            if (bridge.presenter != null) {
                if (bridge.presenter != null) {
                    bridge.presenter!!.setOrientation(allowOrientationChange, forceOrientation)
                }
                flag = true
            }

            // flag stays false only when the presenter was null at the first check.
            if (!flag) {
                LazyFactory.warn("NativeBridgeCommand", "Impression interface is missing in setOrientation")
            }
        } catch (e: Exception) {
            LazyFactory.error("NativeBridgeCommand", "Invalid set orientation command")
        }
    }
}
