/*
 * Runs the owner's pending action when a Task completes, then clears it so later completions find
 * nothing.
 */
package app.callback

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class CompleteListener(private val owner: DeferredRunner) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        val that = owner
        that.pendingAction?.run()
        that.pendingAction = null
    }
}
