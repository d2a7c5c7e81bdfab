package adconfig

import com.google.gson.annotations.SerializedName

/**
 * The ad config as read from the settings: ads_config_placement gives the switch, the timing
 * settings and the placements, and ads_config_unit the unit lists by key (each list is tried in
 * order, network by network).
 */
class AdConfig {
    /**
     * Gson keeps these defaults when a field is absent, because the class has a no-argument
     * constructor: a config without "enabled" has ads on.
     */
    @JvmField
    @SerializedName("enabled")
    var enabled: Boolean = true

    /** The least time between two interstitials. */
    @JvmField
    @SerializedName("interval")
    var interval: Interval? = null

    /** Retries of failed interstitial and banner loads. */
    @JvmField
    @SerializedName("settings")
    var settings: Retry? = null

    /** Retries of failed native loads. */
    @JvmField
    @SerializedName("native_settings")
    var nativeSettings: Retry? = null

    /**
     * Keyed by placement name. AdController.loadAds preloads by prefix: full*, native* and
     * reward*.
     */
    @JvmField
    @SerializedName("placements")
    var placements: Map<String, AdPlacement>? = null

    /** The unit lists by key: the key a placement's "unit" names. */
    @JvmField
    @SerializedName("units")
    var units: Map<String, @JvmSuppressWildcards List<ConfigEntry>>? = null

    /**
     * With no "seconds" field, interstitials are at least 30 seconds apart.
     */
    class Interval {
        @SerializedName("seconds")
        var intervalSeconds: Int = 30
    }

    /**
     * Both fields default to 0 when the setting leaves them out.
     */
    class Retry {
        /** Milliseconds to wait before the next unit of an interstitial or banner list. */
        @SerializedName("retry_count")
        var retryCount: Int = 0

        /** Milliseconds to wait before the next unit of a native list. */
        @SerializedName("retry_delay")
        var retryDelay: Int = 0
    }
}
