/*
 * Wraps the lazily resolved fragment's application in a new ContextHolder on each call.
 */
package app.ads2

class LazyComponentGetter(
    androidComponent: Lazy<AdFragment>
) : () -> ContextHolder {
    private val androidComponent by androidComponent

    override fun invoke() = ContextHolder(androidComponent.application)
}
