/*
 * Supplies a fresh insertion-ordered LinkedHashMap per construct call; accept prints a passed
 * Throwable's stack trace.
 */
package app.collections

import java.util.LinkedHashMap
import app.functions.Consumer

@Suppress("UNCHECKED_CAST")
object LinkedMapFactory : Factory<Any>, Consumer<Any> {
    override fun construct(): Any = LinkedHashMap<Any, Any>()

    override fun accept(t: Any) = (t as Throwable).printStackTrace()
}
