package ads.management

import android.app.Activity
import app.ads.AdLoadListener
import adconfig.ConfigEntry
import kotlinx.coroutines.delay
import kotlin.random.Random

/**
 * Each retry drops the entry that just failed, so the next attempt uses the next active entry.
 */
suspend fun retryLoadContinuation(
    retryDelay: Int,
    chain: MutableList<ConfigEntry>,
    item: ConfigEntry,
    manager: InterstitialLoader,
    context: Activity,
    unitKey: String,
    callback: AdLoadListener?
) {
    // wait with up to half a second of jitter, then retry without the failed unit
    delay((retryDelay + Random.nextInt(500)).toLong())
    // Once no active entries remain, loadAdsByUnitKey reports the failure to callback.
    chain.remove(item)
    manager.loadAdsByUnitKey(context, unitKey, chain, callback)
}
