/*
 * Captures a factory and its three arguments, running the factory with them anew on every invoke.
 */
package app.ads2

class ServiceProvider(
    private val factory: (CacheEntry, TempFiles, ServiceOptions) -> ServiceBundle,
    private val config: CacheEntry,
    private val key: TempFiles,
    private val options: ServiceOptions
) : () -> Any {
    
    override fun invoke(): Any = factory(config, key, options)
}
