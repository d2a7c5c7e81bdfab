/*
 * Contract for resuming a waiter with a value, plus an optional context.
 */
package continuation

import kotlin.coroutines.CoroutineContext as ExecutionContext

interface Waiter<R> {
    fun tryResume(value: Any, token: Any?): Boolean
    val context : ExecutionContext?
}
