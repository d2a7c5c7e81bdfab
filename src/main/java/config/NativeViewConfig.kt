package config

import com.google.gson.annotations.SerializedName

/**
 * Sizing of a native ad's close area by the placement's click rate: under the threshold the large
 * range applies, at or over it the small one; ranges holds the weights (in percent) of the sizes.
 */
class NativeViewConfig {
    /**
     * Every field stays null when its key is absent from the JSON.
     */
    @JvmField @SerializedName("threshold") var threshold: Int? = null
    @JvmField @SerializedName("ranges") var ranges: List<Int>? = null
    @JvmField @SerializedName("range_large") var rangeLarge: List<Int>? = null
    @JvmField @SerializedName("range_medium") var rangeMedium: List<Int>? = null
    @JvmField @SerializedName("range_small") var rangeSmall: List<Int>? = null
    @JvmField @SerializedName("position") var position: String? = null
}
