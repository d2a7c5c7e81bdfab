/*
 * LiveData that hands each set value to observers at most once. setValue raises the pending flag,
 * and each observer is wrapped so that it fires only if it can clear that flag first. All
 * observers share one flag, so only the first one notified receives a value. An observer that
 * attaches later does not get a value that has already been used.
 */
package app.engine

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.FunctionAdapter

class SingleLiveEvent<T> : MutableLiveData<T>() {
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }
        // compareAndSet lets exactly one delivery through for each setValue, even when a new
        // observer registers after the value was taken.
        val deliverIfPending: (T) -> Unit = { value -> if (pending.compareAndSet(true, false)) observer.onChanged(value) }
        super.observe(owner, ObserverWrapper(deliverIfPending))

    }
    override fun setValue(value: T) {
        // The flag is raised before the super call, which notifies active observers, so the
        // observers find it set.
        pending.set(true)
        super.setValue(value)
    }

    private class ObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> {
            return function
        }
        override fun onChanged(value: T) {
            function(value)
        }
        /**
         * Equality and hash follow the wrapped function, so a wrapper matches any Observer that is
         * a FunctionAdapter over the same function.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                function == other.getFunctionDelegate()
            } else false
        }
        override fun hashCode(): Int {
            return function.hashCode()
        }
    }
    /**
     * This one flag is shared by every wrapper that observe creates.
     */
    val pending = AtomicBoolean(false)
}
