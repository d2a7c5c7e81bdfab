package config

import android.content.Context

/**
 * The app's ad config, shared by the ad loaders and views: the placements and the unit lists that
 * AdConfigLoadTask reads from the ads_config_placement and ads_config_unit settings. Null until
 * it has been read.
 */
class AdConfigHolder(val context: Context) {
    @JvmField
    var config: AdConfig? = null

    fun getConfig(): AdConfig? = config

    companion object ConfigStoreFactory {
        @JvmStatic
        var instance: AdConfigHolder? = null

        /** The shared holder, created with the first caller's context. */
        @JvmStatic
        fun getInstance(context: Context): AdConfigHolder =
            instance ?: AdConfigHolder(context).also { instance = it }

        fun create(context: Context): AdConfigHolder = getInstance(context)
    }
}
