/*
 * Returns a new TrackingBodyBuilder each time it is invoked.
 */
package app.ads2

internal object TrackingBodyBuilderFactory : () -> TrackingBodyBuilder {
  override fun invoke() = TrackingBodyBuilder()
}
