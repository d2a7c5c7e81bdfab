/*
 * Groups the tracking state with nullable identifier strings and a nullable set-ID scope.
 */
package app.ads2

data class IdentityBodyFields(
    val trackingState: TrackingState,
    val identifiers: String?,
    val uuid: String?,
    val gaid: String?,
    val setId: String?,
    val setIdScope: Int?,
)
