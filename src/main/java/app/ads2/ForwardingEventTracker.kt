/*
 * Implements EventTracker by passing each overridden member straight to the wrapped tracker, so
 * results and side effects come from that tracker.
 */
package app.ads2

internal class ForwardingEventTracker(private val eventTracker: EventTracker) : EventTracker {
  /**
   * Extension members can't be called on the delegate directly: with(eventTracker) brings its
   * extensions into scope, and the labelled this keeps the event, not the tracker, as receiver.
   */
  override fun Event.decorateEvent(): Event = with(eventTracker) { this@decorateEvent.decorateEvent() }

  override fun Event.scrubEvent(): Event = with(eventTracker) { this@scrubEvent.scrubEvent() }

  override fun EventRecord.mapRecord(): EventRecord = with(eventTracker) { this@mapRecord.mapRecord() }

  override fun logLocation(type: String, location: String) =
    eventTracker.logLocation(type, location)

  override fun TrackingConfig.mapConfig(): TrackingConfig = with(eventTracker) { this@mapConfig.mapConfig() }

  override fun Event.stampEvent(): Event = with(eventTracker) { this@stampEvent.stampEvent() }

  override fun track(event: Event) = eventTracker.track(event)
}
