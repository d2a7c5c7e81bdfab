package continuation

import androidx.work.w_2
import collection.CollectionUtils
import context.ExecutionContext
import coroutines.CancelHandler
import coroutines.PendingOperation
import coroutines.SlotWaiter
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import segments.ViewModelPair
import states.SlotStates

/**
 * A slot whose [state] is updated atomically. Values are collected into a list
 * until the slot is completed or cancelled.
 */
class ResumableSlot<R> : CancelHandler(), Waiter<R>, SlotWaiter {
    // A new slot is empty: the first claim stores its value.
    @Volatile
    private var state: Any? = SlotStates.EMPTY

    override val context: ExecutionContext?
        get() = null

    override fun releaseSlot(viewModelPair: ViewModelPair<*>, index: Int) {
    }

    /**
     * Tries to resume this slot with [value]; true when the value was stored.
     */
    override fun tryResume(value: Any, token: Any?): Boolean {
        return claim(value) == 1
    }

    override fun cancel(cause: Throwable?) {
        while (true) {
            val state = stateUpdater[this]
            // A completed slot stays completed. Any other state, including a list of stored
            // values, becomes CANCELLED.
            if (state === SlotStates.COMPLETED) return
            val newState = SlotStates.CANCELLED
                // Retries when the state changed between the read and the compare-and-set.
                if (stateUpdater.compareAndSet(this, state, newState)
                ) break
        }
    }

    /**
     * Adds [result] to the values held in the state.
     *
     * @return 1 if [result] was stored
     *         2 if the slot was cancelled
     *         3 if the slot is already completed
     */
    fun claim(result: Any) : Int {
        while (true) {
            val state = stateUpdater[this]
            when {
                // another operation is in progress, read the state again
                state is PendingOperation<*> -> continue
                // A Cancelled instance is reported like completion (3), not like cancellation (2).
                state == SlotStates.COMPLETED || state is ResumableSlot<*>.Cancelled -> return 3
                state == SlotStates.CANCELLED -> return 2

                // The first value replaces EMPTY. If the compare-and-set fails, the loop rereads
                // and takes another branch.
                state == SlotStates.EMPTY -> if (stateUpdater.compareAndSet(
                        this,
                        state,
                        w_2.s0(result)
                    )
                ) return 1
                state is List<*> -> {
                    // If the compare-and-set fails, the new collection is dropped and the state is
                    // read again.
                    val cqs = CollectionUtils.withElement(result, state as Collection<*>)
                    if (stateUpdater.compareAndSet(this, state, cqs)) return 1
                }
                // fail
                else -> throw IllegalStateException("Unexpected state: $state")
            }
        }
    }

    inner class Cancelled

    /**
     * Invoking the handler cancels the slot, with the same cause.
     */
    override fun invoke(cause: Throwable?) = cancel(cause)

    companion object {
        // The updater locates the field by the name "state" and requires it to be volatile, so
        // renaming the field or dropping @Volatile makes creating the updater fail at runtime.
        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(ResumableSlot::class.java, Any::class.java, "state")
    }
}
