/*
 * Loads ad availability for each AdState within the request scope, using the SDK component's
 * current config and the rewarded and native types, with Dispatchers.Main passed to the loader.
 */
package app.ads2

import app.ads.loader.AdLoaders
import app.ads.loader.NativeType
import app.ads.loader.RewardedType
import app.ads.sdk.SdkInstance
import kotlinx.coroutines.Dispatchers

internal suspend fun RequestScope.loadConfiguration(): Result<Map<AdState, AdState.AdAvailability>> {
    return AdLoaders.loadWithConfig(
        this,
        android.support.v4.media.a_2.K(),
        SdkInstance.component().config,
        RewardedType,
        NativeType,
        Dispatchers.Main
    )
}
