package app.ads

/**
 * The ad networks that the ad config names; id and altId are the AdMob ad source ids (bidding
 * and waterfall) that a loaded ad's response reports for the network.
 */
enum class AdNetwork(val id: String, val altId: String) {
    ADMOB("5450213213286189855", "5450213213286189855"),
    MINTEGRAL("6250601289653372374", "1357746574408896200"),
    /**
     * VELTELIX has empty ids, so getNetworks leaves it out, but fromName still returns it.
     */
    VELTELIX("", ""),
    META("10568273599589928883", "11198165126854996598"),
    ;

    companion object {
        /** The network a config entry names ("admob", "mintegral"...), or null for another. */
        @JvmStatic
        fun fromName(name: String?): AdNetwork? = entries.firstOrNull { it.name.equals(name, ignoreCase = true) }

        @JvmStatic
        fun fromValue(name: String?): AdNetwork? = fromName(name)

        fun parse(name: String?): AdNetwork? = fromName(name)

        val parser: Companion
            get() = this

        @JvmStatic
        fun getNetworks(): List<AdNetwork> = entries.filter { it.id.isNotEmpty() }
    }
}
