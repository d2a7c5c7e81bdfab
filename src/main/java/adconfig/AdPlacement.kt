package adconfig

import com.google.gson.annotations.SerializedName
import config.AdTemplateConfig

/** One ad slot of the app (full_home, banner_home, native_home...), as the placement setting gives it. */
class AdPlacement {
    /**
     * Defaults to false, so a placement that omits "enabled" never shows.
     */
    @JvmField
    @SerializedName("enabled")
    var enabled: Boolean = false

    /** The key of the unit list (in ads_config_unit) that serves this placement. */
    @JvmField
    @SerializedName("unit")
    var unit: String? = null

    /** Seconds of the loading screen before an interstitial, when delayShowAds is set. */
    @SerializedName("delay")
    var delay: Int? = null

    /**
     * When true, the loading screen is shown for delay seconds before the interstitial.
     */
    @SerializedName("delay_show_ads")
    var delayShowAds: Boolean? = null

    /** The native placement shown full screen before this interstitial, when it is loaded. */
    @SerializedName("template")
    var template: String? = null

    /** The native placement that stands in when this banner has no fill. */
    @SerializedName("backup")
    var backupKey: String? = null

    /**
     * Null when the placement has no "timing" object; only native placements use it.
     */
    @SerializedName("timing")
    var timing: Timing? = null

    /** A native template layout, by name. */
    @JvmField
    @SerializedName("template_name")
    var templateName: String? = null

    /**
     * Null unless the placement setting carries a template_config object.
     */
    @JvmField
    @SerializedName("template_config")
    var templateConfig: AdTemplateConfig? = null

    /**
     * An alias of unit: the unit-list key, not a network's unit id.
     */
    val unitId: String?
        get() = unit

    /**
     * Also the unit-list key; AdController.isAdLoaded looks up the interstitial pool with this
     * value.
     */
    val key: String?
        get() = unit

    class Timing {
        /** Seconds after which a shown native ad is replaced by a fresh one; 0 keeps it. */
        @SerializedName("auto_release_seconds")
        var autoReleaseSeconds: Int = 0
    }
}
