/*
 * Pairs tracking preferences with a body builder and exposes JsonFactory as a string-to-JSONObject
 * function.
 */
package app.ads2

import android.content.SharedPreferences
import org.json.JSONObject

internal class TrackingSettings(
  private val sharedPreferences: SharedPreferences,
  private val trackingBodyBuilder: TrackingBodyBuilder,
) {
  val jsonFactory: (String) -> JSONObject = JsonFactory
}
