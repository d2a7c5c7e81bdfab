/*
 * Each invocation builds an AdConfig from the component context's package manager.
 */
package app.ads2

class PackageManagerInitializer(val component: AndroidComponent) : () -> Any {
    override fun invoke() = AdConfig(component.context.packageManager)
}
