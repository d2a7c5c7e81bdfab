/*
 * Builds an ad-lifecycle event for the base Event with 1 in its level slot. Any of the four finish
 * outcomes makes it level 2 and urgent.
 */
package app.ads2

import analytics.ConfigValues

internal class AdMessageEvent(
    type: AdLifecycle,
    message: String,
    adType: String = "",
    location: String = "",
    configData: ConfigValues? = null,
    trackAd: EventRecord = EventRecord()
) : Event(
    type,
    message,
    adType,
    location,
    configData,
    1,
    trackAd
) {
    init {
        // Both the CompletionStatus and FinishStatus enums count, success or failure; any other
        // type keeps the base values.
        if (type == AdLifecycle.CompletionStatus.FINISH_SUCCESS
            || type == AdLifecycle.CompletionStatus.FINISH_FAILURE
            || type == AdLifecycle.FinishStatus.FINISH_SUCCESS
            || type == AdLifecycle.FinishStatus.FINISH_FAILURE
        ) {
            level = 2
            isUrgent = true
        }
    }
}
