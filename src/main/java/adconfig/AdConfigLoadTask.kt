package adconfig

import android.app.Activity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import config.AbTestConfig
import config.AdConfig
import config.AdConfigHolder
import config.AdPlacement
import config.ConfigEntry
import java.util.concurrent.Executor

/**
 * Reads the ad config from its two settings (the unit lists and the placements) into the holder,
 * then runs the callback on the main thread. A setting that is empty or unreadable leaves its part
 * of the config empty, so no placement is enabled.
 */
class AdConfigLoadTask(
    private val runner: Executor,
    private val unitKey: String,
    private val placementKey: String,
    private val holder: AdConfigHolder,
    private val activity: Activity,
    private val callback: Runnable,
    private val attempt: Int,
) : Runnable {
    override fun run() {
        val config = AdConfig()
        config.placements = parse(placementKey, object : TypeToken<Map<String, AdPlacement>>() {})
        config.percentMap = parse(unitKey, object : TypeToken<Map<String, List<ConfigEntry>>>() {})
        holder.config = config
        activity.runOnUiThread(callback)
    }

    private fun <T> parse(key: String, type: TypeToken<T>): T? = try {
        Gson().fromJson(AbTestConfig(2).getString(key), type.type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
