package app.ads

/**
 * Holds only the ad unit id, which may be null.
 */
class AdUnit(
    val adUnitId: String?,
)
