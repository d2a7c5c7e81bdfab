package app.ads

/** The ad networks that the ad config names. */
enum class AdNetwork {
    ADMOB,
    MINTEGRAL,
    VELTELIX,
    META,
}
