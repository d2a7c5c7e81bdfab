/*
 * construct returns a new TreeMap each call; accept prints a passed Throwable's stack trace.
 */
package app.collections

import java.util.TreeMap
import app.functions.Consumer

@Suppress("UNCHECKED_CAST")
object SortedMapFactory : Factory<Any>, Consumer<Any> {
    override fun construct(): Any = TreeMap<Any, Any>()

    override fun accept(t: Any) = (t as Throwable).printStackTrace()
}
