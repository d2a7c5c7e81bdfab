package app.ads

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

/**
 * Holds the ad unit id, which may be null, and the ad once it has loaded.
 */
class AdUnit(
    val adUnitId: String?,
) {
    var rewardedInterstitialAd: RewardedInterstitialAd? = null
}
