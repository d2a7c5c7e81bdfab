/*
 * Holds a native placement's drawing settings as mutable fields that Gson fills by the snake_case
 * names given in SerializedName. Any field absent from the JSON keeps its default here: null,
 * false or 0.
 */
package config

import com.google.gson.annotations.SerializedName

/** How a native placement is drawn: template layouts, colours, close button, overlay and CTA delay. */
class AdTemplateConfig {
    @JvmField @SerializedName("admob_template") var admobTemplate: String? = null
    @JvmField @SerializedName("meta_template") var metaTemplate: String? = null
    @JvmField @SerializedName("blur_background") var blurBackground: Boolean = false
    @JvmField @SerializedName("background_color") var backgroundColor: String? = null
    @JvmField @SerializedName("text_color") var textColor: String? = null
    @JvmField @SerializedName("disable_cta_seconds") var disableCtaSeconds: Int = 0
    @JvmField @SerializedName("ctr_values") var ctrValues: List<Int>? = null
    /**
     * These Booleans are nullable, so a missing key stays null and can be told apart from an
     * explicit false.
     */
    @JvmField @SerializedName("close_enabled") var closeEnabled: Boolean? = null
    @JvmField @SerializedName("overlay_enabled") var overlayEnabled: Boolean? = null
    @JvmField @SerializedName("show_overlay") var showOverlay: Boolean? = null
    @JvmField @SerializedName("auto_hide_seconds") var autoHideSeconds: Int = 0
}
