/*
 * Delegates each invocation to the wrapped factory's create and returns its result.
 */
package app.ads2

import common.ContextProvider

class ProviderGetter<out T : Any>(
    private val provider: ProviderFactory<T>
) : ContextProvider {

    override operator fun invoke(): T = provider.create()
}
