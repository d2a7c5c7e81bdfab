package app.config

/** How a screen shows ads: as the app, or as a full-screen ad's own screen. */
enum class AdMode {
    NORMAL,
    /**
     * Declaration order fixes the ordinals, so NORMAL is 0 and INTERSTITIAL is 1.
     */
    INTERSTITIAL,
}
