/*
 * Hands out a new, empty AtomicReference, typed only as Any, every time it is invoked.
 */
package app.ads2

import java.util.concurrent.atomic.AtomicReference

object AtomicReferenceFactory : () -> Any {
    override fun invoke(): Any = AtomicReference<Any>(null)
}
