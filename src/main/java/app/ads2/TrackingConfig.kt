/*
 * Holds tracking settings: an on/off switch, a block list, an endpoint, an event limit, a window
 * length and persistence limits.
 */
package app.ads2

internal data class TrackingConfig(
  val isEnabled: Boolean,
  val blackList: List<String>,
  val endpoint: String,
  val eventLimit: Int,
  val windowDuration: Int,
  val persistenceEnabled: Boolean,
  val persistenceMaxEvents: Int,
) {
  /**
   * Takes the same fields in a different order and reorders them for the primary constructor.
   */
  constructor(
    eventLimit: Int,
    endpoint: String,
    isEnabled: Boolean,
    windowDuration: Int,
    persistenceEnabled: Boolean,
    persistenceMaxEvents: Int,
    blackList: List<String>,
  ) : this(isEnabled, blackList, endpoint, eventLimit, windowDuration, persistenceEnabled, persistenceMaxEvents)
}
