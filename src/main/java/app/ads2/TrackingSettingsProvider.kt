/*
 * Builds a new TrackingSettings on each call from the component's tracking preferences and the
 * holder's body builder.
 */
package app.ads2

internal class TrackingSettingsProvider(
  private val prefsHolder: Lazy<AndroidComponent>,
  private val bodyBuilderHolder: AdUnitHolder,
) : () -> Any {

  override fun invoke(): Any {
    // Reading the Lazy value creates the component on first use.
    val androidComponent = prefsHolder.value
    val sharedPreferences = androidComponent.trackingPreferences()
    val bodyBuilder = bodyBuilderHolder.trackingBodyBuilder
    return TrackingSettings(sharedPreferences, bodyBuilder)
  }

}
