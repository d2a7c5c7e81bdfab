/*
 * Keeps one pending DispatchTask per Token in a map guarded by lock, and hands each task to the
 * scheduler with a 90-minute delay value. Scheduling the same token twice replaces its map entry,
 * but the earlier task stays with the scheduler. cancel passes a task to scheduler.b only if one
 * was stored.
 */
package app.timeout

import androidx.work.v_2
import tasks.DispatchTask
import workimpl.RunnableSchedulerImpl
import workimpl.Token
import workimpl.WorkLauncher
import workimpl.WorkLauncherImpl
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class TokenTimeoutTracker(
    runnableScheduler: RunnableSchedulerImpl,
    listener: WorkLauncherImpl
) {

    val scheduler: v_2 = runnableScheduler
    val listener: WorkLauncher = listener
    val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90)

    val lock = Any()
    val pendingTimeouts = LinkedHashMap<Token, Runnable>()

    fun schedule(token: Token) {
        // runs for this token once the timeout has passed
        val task = DispatchTask(13, this, token)
        synchronized(lock) {
            pendingTimeouts[token] = task
        }
        scheduler.a(task, timeoutMillis)
    }

    fun cancel(token: Token) {
        val task =
            synchronized(lock) {
                // The map is touched only under lock, while scheduler calls happen outside it.
                pendingTimeouts.remove(token)
            }
        if (task != null) {
            scheduler.b(task)
        }
    }
}
