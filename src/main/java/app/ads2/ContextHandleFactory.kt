/*
 * Builds a new ContextHandle from the fragment's context, reading that context at each call rather
 * than at construction.
 */
package app.ads2

class ContextHandleFactory(private val viewHost: AdFragment) : () -> Any {
    override fun invoke(): Any = ContextHandle(viewHost.context)
}
