/*
 * Returns a new, empty ConcurrentHashMap each time it is invoked.
 */
package app.ads2

import common.ContextProvider
import java.util.concurrent.ConcurrentHashMap

object ConcurrentMapProvider : ContextProvider {

    override operator fun invoke(): ConcurrentHashMap<Any, Any> = ConcurrentHashMap()
}
