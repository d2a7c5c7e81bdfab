package helper

import android.content.Context
import android.content.SharedPreferences

/** Keeps the daily notifications' config, as JSON, for DailyWorker to read on each run. */
class NotificationConfigOwner(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("notification_config", Context.MODE_PRIVATE)

    fun saveConfig(json: String) {
        // apply writes in the background; a reader in this process still sees the new value at
        // once.
        sharedPreferences.edit().putString(KEY_NOTIFICATION_CONFIG, json).apply()
    }

    companion object {
        const val KEY_NOTIFICATION_CONFIG = "KEY_NOTIFICATION_CONFIG"
    }
}
