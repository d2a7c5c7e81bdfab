/*
 * Works like loadConfiguration but passes no SDK config: it loads availability for each AdState
 * for the interstitial and banner types, passing Dispatchers.Main.
 */
package app.ads2

import app.ads.loader.AdLoaders
import app.ads.loader.BannerType
import app.ads.loader.InterstitialType
import kotlinx.coroutines.Dispatchers

internal suspend fun RequestScope.loadState(): Result<Map<AdState, AdState.AdAvailability>> {
    return AdLoaders.load(
        this,
        android.support.v4.media.a_2.K(),
        InterstitialType,
        BannerType,
        Dispatchers.Main
    )
}
