package ads.management

import android.content.Context
import config.AdConfigHolder

class AdManagerInitializer(context: Context) {

    /**
     * Creating this only forces the config holder singleton to be built early.
     */
    init {
        AdConfigHolder.getInstance(context)
    }
}
