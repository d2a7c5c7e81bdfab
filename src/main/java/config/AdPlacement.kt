package config

import com.google.gson.annotations.SerializedName

/** One ad slot of the app (full_home, banner_home, native_home...), as the placement setting gives it. */
class AdPlacement {
    @JvmField
    @SerializedName("enabled")
    var enabled: Boolean = false

    /** The key of the unit list (in ads_config_unit) that serves this placement. */
    @JvmField
    @SerializedName("unit")
    var placementId: String? = null

    /** A native template layout, by name. */
    @JvmField
    @SerializedName("template_name")
    var templateName: String? = null

    @JvmField
    @SerializedName("template_config")
    var templateConfig: AdTemplateConfig? = null
}
