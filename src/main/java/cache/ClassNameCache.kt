/*
 * Caches the Java class name for each KClass in a shared concurrent map. Two threads that miss at
 * once both store the same name, and the later put wins.
 */
package cache

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

class ClassNameCache {
    companion object {
        @JvmField
        val nameCache = ConcurrentHashMap<KClass<*>, String>()

        fun KClass<*>.nameOf(): String {
            val cached = nameCache[this]
            if (cached != null) {
                return cached
            }
            val name = this.java.name
            nameCache[this] = name
            return name
        }
    }
}
