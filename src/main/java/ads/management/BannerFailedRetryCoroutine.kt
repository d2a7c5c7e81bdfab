/*
 * Waits before retrying a failed banner, then drops the failed entry and asks the loader to try
 * the remaining entries.
 */
package ads.management

import adconfig.ConfigEntry
import android.app.Activity
import android.view.ViewGroup
import base.BannerCallback
import kotlinx.coroutines.delay
import kotlin.random.Random

suspend fun bannerFailedRetryCoroutine(
    retryCount: Int,
    list: MutableList<ConfigEntry>,
    entry: ConfigEntry,
    bannerLoader: BannerLoader,
    activity: Activity,
    posKey: String,
    unitKey: String,
    container: ViewGroup,
    callback: BannerCallback?
) {
    // retryCount is used as milliseconds, plus 0 to 499 ms of jitter; for example, a count of 3
    // waits between 3 and 502 ms.
    delay(retryCount + Random.nextLong(500))
    list.remove(entry)
    bannerLoader.loadAndShow(activity, posKey, unitKey, list, container, callback)
}
