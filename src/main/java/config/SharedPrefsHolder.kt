package config

import android.content.Context
import android.content.SharedPreferences

/** The ads' local settings file (debug switches such as pref_show_native_view_bound). */
class SharedPrefsHolder(val context: Context) {
    /**
     * Lazy, so the file is opened on first use, not when the holder is built.
     */
    @JvmField
    val prefs: Lazy<SharedPreferences> = lazy {
        // MODE_PRIVATE keeps this preferences file to this app's own uid.
        context.getSharedPreferences("VeltelixAdsLocalConfig", Context.MODE_PRIVATE)
    }
}
