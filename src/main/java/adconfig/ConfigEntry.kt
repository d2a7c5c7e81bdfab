package adconfig

import com.google.gson.annotations.SerializedName
import config.NativeViewConfig

/** One network's unit in a unit list of ads_config_unit. */
class ConfigEntry {
    /** admob, mintegral or veltelix (AdNetwork). */
    @SerializedName("network")
    var network: String = ""

    /** The network's unit id. */
    @JvmField
    @SerializedName("unit")
    var id: String = ""

    /**
     * Defaults to true. BannerLoader skips disabled entries but keeps them in the list.
     */
    @SerializedName("enabled")
    var enabled: Boolean = true

    /** Mintegral's placement id, when it differs from the app's default. */
    @SerializedName("override_id")
    var overrideId: String? = null

    /** Banner size (banner, large_banner, medium_banner, leaderboard...); none gives adaptive. */
    @SerializedName("ad_size")
    var adSize: String? = null

    /** Where a collapsible banner sits: top or bottom. */
    @SerializedName("position")
    var position: String? = null

    /**
     * Takes effect only when position is "top" or "bottom"; otherwise a normal banner loads.
     */
    @SerializedName("collapsible")
    var collapsible: Boolean = false

    /** The native view config of this unit, if it has one. */
    @JvmField
    @SerializedName("view_config")
    var extra: NativeViewConfig? = null

    /**
     * Aliases of id, the network's unit id.
     */
    val unit: String
        get() = id

    val unitId: String
        get() = id

    /**
     * An alias of enabled.
     */
    val active: Boolean
        get() = enabled

    /**
     * An alias of extra, the view_config object.
     */
    val viewConfig: NativeViewConfig?
        get() = extra
}
