/*
 * Wraps the private "car.simulator" SharedPreferences. A missing string key reads as "", and
 * saveBoolean writes through apply, so the write does not block the caller.
 */
package app.motor.storage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class CarSimulatorPrefs(
    application: Application
) {
    val prefs: SharedPreferences =
        application.getSharedPreferences("car.simulator", Context.MODE_PRIVATE)

    fun getStringOrEmpty(key: String): String =
        prefs.getString(key, "") ?: ""

    fun saveBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
