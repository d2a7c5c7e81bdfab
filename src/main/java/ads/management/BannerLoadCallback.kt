/*
 * Handles a banner load result for one config entry in a waterfall. Success is passed to the
 * caller's callback. Failure removes the entry from the shared list and calls loadAndShow again
 * with what is left. A positive retryCount from the global config sends that retry through a
 * delayed coroutine on the host activity's lifecycle scope; otherwise the retry happens at once.
 */
package ads.management

import adconfig.AdConfigHolder
import adconfig.ConfigEntry
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import base.BannerCallback
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.launch

class BannerLoadCallback(
    private val callback: BannerCallback?,
    private val activity: Activity,
    private val list: MutableList<ConfigEntry>,
    private val entry: ConfigEntry,
    private val bannerLoader: BannerLoader,
    private val posKey: String,
    private val unitKey: String,
    private val container: ViewGroup,
) : BannerCallback {
    override fun onBannerFailed() {
        // activity must be an AppCompatActivity, or this cast throws ClassCastException; a null
        // host skips the delayed retry entirely.
        val hostActivity = activity as AppCompatActivity?
        if (AdConfigHolder.instance == null) {
            AdConfigHolder.instance = AdConfigHolder(activity)
        }
        val config = AdConfigHolder.instance!!.getConfig()
        val retryCount = config?.settings?.retryCount ?: 0

        if (retryCount > 0) {
            hostActivity?.lifecycleScope?.launch {
                bannerFailedRetryCoroutine(
                    retryCount,
                    list,
                    entry,
                    bannerLoader,
                    activity,
                    posKey,
                    unitKey,
                    container,
                    callback,
                )
            }
        } else {
            list.remove(entry)
            bannerLoader.loadAndShow(
                activity,
                posKey,
                unitKey,
                list,
                container,
                callback,
            )
        }
    }

    override fun onBannerLoaded(view: View?) {
        callback?.onBannerLoaded(view)
    }
}
