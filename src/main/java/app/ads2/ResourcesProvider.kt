/*
 * Wraps the held context's resources in a new ResourceWrapper on every invocation.
 */
package app.ads2

class ResourcesProvider(private val holder: AppContextHolder) : () -> ResourceWrapper {
    override fun invoke(): ResourceWrapper = ResourceWrapper(holder.context.resources)
}
