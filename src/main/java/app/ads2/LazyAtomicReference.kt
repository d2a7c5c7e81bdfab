/*
 * Builds an AtomicReference seeded with the initializer's result for the stored component.
 */
package app.ads2

import java.util.concurrent.atomic.AtomicReference

class LazyAtomicReference(
    private val initializer: (AndroidComponent) -> Any?,
    private val component: AndroidComponent,
) : () -> AtomicReference<Any?> {
  override fun invoke(): AtomicReference<Any?> {
    // The initializer runs on every invocation, so each call gives a new reference.
    val initialValueProvider = this.initializer.invoke(this.component)
    return AtomicReference(initialValueProvider)
  }
}
