/*
 * Each invocation returns a new, empty ConcurrentHashMap typed as Any.
 */
package app.ads2

import java.util.concurrent.ConcurrentHashMap

object ConcurrentMapFactory : () -> Any {
    override fun invoke() = ConcurrentHashMap<Any?, Any?>()
}
