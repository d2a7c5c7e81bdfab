/*
 * Obtains the AdConfigHolder instance for the given context at construction.
 */
package ads.management

import android.content.Context
import adconfig.AdConfigHolder

class AdManagerInitializer(context: Context) {

    init {
        AdConfigHolder.getInstance(context)
    }
}
