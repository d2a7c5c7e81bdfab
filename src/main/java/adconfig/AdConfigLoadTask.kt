package adconfig

import android.app.Activity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import config.AbTestConfig
import java.util.concurrent.Executor

/**
 * Reads the ad config from its two settings into the holder, then runs the callback on the main
 * thread: ads_config_placement gives the switch, the interval and the placements, ads_config_unit
 * the unit lists. A setting that is empty or unreadable leaves its part of the config empty, so no
 * placement is enabled.
 */
class AdConfigLoadTask(
    runner: Executor,
    private val unitKey: String,
    private val placementKey: String,
    private val holder: AdConfigHolder,
    private val activity: Activity,
    private val callback: Runnable,
    attempt: Int,
) : Runnable {
    /**
     * The holder is filled before the callback is posted, so the callback always sees the new
     * config.
     */
    override fun run() {
        // With no readable placement setting, a default config is used: the switch is on, but
        // there are no placements.
        val config = parse(placementKey, object : TypeToken<AdConfig>() {}) ?: AdConfig()
        // Units always come from their own setting and replace any "units" the placement JSON
        // held.
        config.units = parse(unitKey, object : TypeToken<Map<String, List<ConfigEntry>>>() {})
        holder.config = config
        activity.runOnUiThread(callback)
    }

    private fun <T> parse(key: String, type: TypeToken<T>): T? = try {
        // Gson returns null for an empty string, so an empty setting gives null like a parse
        // error.
        Gson().fromJson(AbTestConfig(2).getString(key), type.type)
    } catch (e: Exception) {
        // Any exception, including malformed JSON, logs its trace and leaves this part of the
        // config null.
        e.printStackTrace()
        null
    }
}
