/*
 * Creates a new Tracker from the owner's storage on every call.
 */
package app.ads2

internal class TrackerFactory(private val owner: SessionState) : () -> Any? {
  override fun invoke(): Tracker {
    return Tracker(owner.storage())
  }
}
