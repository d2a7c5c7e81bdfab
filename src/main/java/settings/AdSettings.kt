package settings

/** The app's analytics and ads keys; the build leaves them unset. */
class AdSettings(
    val appMetricaKey: String? = null,
    val dev_key: String? = null,
    val aDebug: Boolean = false,
)
