/*
 * Builds a TrackerSession from the owner's tracker and environment, fetching the environment
 * first.
 */
package app.ads2

internal class TrackerSessionFactory(private val owner: SessionState) : () -> Any? {
  override fun invoke(): TrackerSession {
    val environment = owner.environment()
    val tracker = owner.tracker()
    return TrackerSession(
      tracker,
      environment
    )
  }
}
