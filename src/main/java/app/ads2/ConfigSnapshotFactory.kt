/*
 * Assembles a SessionSnapshot from the session source, the ad-unit components, the tracker and the
 * id source, reading every value afresh on each invocation.
 */
package app.ads2

import common.ContextProvider

internal class ConfigSnapshotFactory(
    private val sessionProvider: ConfigSource,
    private val playerState: AdUnitComponents,
    private val tracker: AndroidComponent,
    private val idProvider: IdSource
) : ContextProvider {

    /**
     * The cast throws when adConfig.value is not an AdConfig, including when it is null.
     */
    override operator fun invoke(): SessionSnapshot = SessionSnapshot(
        appConfig = sessionProvider.appConfig(),
        adConfig = playerState.adConfig.value as AdConfig,
        deviceConfig = playerState.deviceConfig(),
        playbackConfig = playerState.playbackConfig(),
        trackerConfig = tracker.trackerConfig(),
        appId = sessionProvider.appId(),
        sessionId = idProvider.sessionId()
    )
}
