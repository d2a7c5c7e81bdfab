/*
 * Makes sure the shared AdConfigHolder singleton exists, creating and publishing one if absent,
 * and starts with an empty cache map.
 */
package ads.management

import android.content.Context
import ads.config.AdConfigHolder

internal class AdCache(context: Context) {
    val cache: HashMap<String, Any>

    init {
        val prefs = AdConfigHolder.instance ?: AdConfigHolder(context)
            .also { AdConfigHolder.Companion.instance = it }
        cache = HashMap()
    }
}
