package settings


/** The app's analytics and ads keys; the build leaves them unset. */
class AdSettings(
    val appMetricaKey: String? = null,
    val dev_key: String? = null,
    val aDebug: Boolean = false,
    /** Test mode loads Google's public test units instead of the configured ones. */
    val testMode: Boolean = false,
) {
    /**
     * Both this and useTestAds read testMode.
     */
    val isTestMode: Boolean
        get() = testMode

    val useTestAds: Boolean
        get() = testMode

    companion object {
        /** The settings that Application set. */
        @JvmStatic
        fun getInstance(): AdSettings = AdSettingsHolder.instance!!
    }
}
