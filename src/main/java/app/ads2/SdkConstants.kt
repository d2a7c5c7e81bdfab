/*
 * Holds a log tag taken from SessionState's class name and a reader that builds a ConsentConfig
 * from the JSON stored under "config" in the config preferences.
 */
package app.ads2

import android.util.Log
import org.json.JSONObject

abstract class SdkConstants {
  companion object {
    val CONFIG_READER: Function1<AndroidComponent, ConsentConfig> =
      ConfigReader

    val TAG: String = SessionState::class.java.simpleName
  }

  internal object ConfigReader : Function1<AndroidComponent, ConsentConfig> {
    override fun invoke(component: AndroidComponent): ConsentConfig {
      return try {
        val sharedPreferences = component.configPreferences()
        // A missing key falls back to an empty JSON object.
        val config = sharedPreferences.getString("config", "{}") ?: "{}"
        ConsentConfig(JSONObject(config))
      } catch (ex: Exception) {
        Log.e(TAG, "Error reading config from shared preferences", ex)
        ConsentConfig(JSONObject())
      }
    }
  }

}
