/*
 * Each call builds a new AdUnitSnapshot by calling each component supplier once and reading the
 * config value current at that moment.
 */
package app.ads2

class AdUnitSnapshotFactory(val components: AdUnitComponents, val factory: ComponentFactory): () -> AdUnitSnapshot {
    override fun invoke(): AdUnitSnapshot {
        val adUnitComponents = components
        // The ad format comes from the constructor's factory, not from the components' own
        // factory.
        return AdUnitSnapshot(
            factory = adUnitComponents.factory(),
            statistician = adUnitComponents.statistician(),
            renderer = adUnitComponents.renderer(),
            config = adUnitComponents.config.value,
            loader = adUnitComponents.loader(),
            adFormat = factory.adFormat(),
        )
    }


}
