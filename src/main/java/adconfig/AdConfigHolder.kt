package adconfig

import android.content.Context

/**
 * The app's ad config, shared by the ad loaders and views: the placements and the unit lists that
 * AdConfigLoadTask reads from the ads_config_placement and ads_config_unit settings. Null until
 * it has been read.
 */
class AdConfigHolder(val context: Context) {
    /**
     * Written by AdConfigLoadTask once both settings are parsed; readers must allow for null
     * before then.
     */
    @JvmField
    var config: AdConfig? = null

    /**
     * Same value as the field and getConfig(), for callers of either name.
     */
    fun config(): AdConfig? = config

    fun getConfig(): AdConfig? = config

    /** Ads are on when the config has been read and its switch is on. */
    fun isEnabled(): Boolean = config?.enabled == true

    /**
     * The JVM name avoids a clash with the isEnabled() function, whose signature the property
     * getter would otherwise share.
     */
    @get:JvmName("enabled")
    val isEnabled: Boolean
        get() = isEnabled()

    fun isAdsEnabled(): Boolean = isEnabled()

    /**
     * A single holder is kept statically; contexts passed after the first are ignored.
     */
    companion object ConfigStoreFactory {
        @JvmStatic
        var instance: AdConfigHolder? = null

        /** The shared holder, created with the first caller's context. */
        @JvmStatic
        fun getInstance(context: Context): AdConfigHolder =
            instance ?: AdConfigHolder(context).also { instance = it }

        // An alias of getInstance: it returns the shared holder, never a second one.
        fun create(context: Context): AdConfigHolder = getInstance(context)

        val factory: ConfigStoreFactory
            get() = this
    }
}
