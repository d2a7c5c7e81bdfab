package config

import com.google.gson.annotations.SerializedName

/** One network's unit in a unit list of ads_config_unit. */
class ConfigEntry {
    /** The network's unit id. */
    @JvmField
    @SerializedName("unit")
    var id: String = ""

    /** The native view config of this unit, if it has one. */
    @JvmField
    @SerializedName("view_config")
    var extra: NativeViewConfig? = null
}
