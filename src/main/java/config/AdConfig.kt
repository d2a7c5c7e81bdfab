package config

import com.google.gson.annotations.SerializedName

/**
 * The ad config as read from the settings: ads_config_placement gives the placements, and
 * ads_config_unit the unit lists by key (each list is tried in order, network by network).
 */
class AdConfig {
    @JvmField
    @SerializedName("placements")
    var placements: Map<String, AdPlacement>? = null

    /** The unit lists by key: the key a placement's "unit" names. */
    @JvmField
    @SerializedName("units")
    var percentMap: Map<String, @JvmSuppressWildcards List<ConfigEntry>>? = null
}
