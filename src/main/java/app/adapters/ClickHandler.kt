/*
 * Dispatches a call according to kind. Values 0 and 1 forward a click to the onItemClick of an
 * EngineSirenViewHolder or a MotorViewHolder with the given item. Any other value hands a
 * SingleLiveEvent value to an observer. target and argument are cast to the types kind implies, so
 * a mismatched pair throws ClassCastException.
 */
package app.adapters

import android.view.View
import androidx.lifecycle.a0_2
import app.engine.SingleLiveEvent
import com.car.sound.engines.simulator.driving.data.model.EngineSirenSound
import com.car.sound.engines.simulator.driving.data.model.Motor

/**
 * Shared callback: [kind] selects whether it forwards a click to a holder's item listener
 * or delivers a pending [SingleLiveEvent] value to its observer.
 */
class ClickHandler(
    private val kind: Int,
    private val target: Any,
    private val argument: Any
) : Function1<Any?, Any?> {

    override fun invoke(view: Any?): Any? {
        when (kind) {
            0 -> {
                val holder = target as EngineSirenAdapter.EngineSirenViewHolder
                val sound = argument as EngineSirenSound
                view as View
                holder.onItemClick?.invoke(sound)
                return Unit

            }
            1 -> {
                val holder = target as MotorAdapter.MotorViewHolder
                val motor = argument as Motor
                view as View
                holder.onItemClick?.invoke(motor)
                return Unit
            }
            else -> {
                val event = target as SingleLiveEvent<Any?>
                val observer = argument as a0_2<Any?>
                // compareAndSet lets only the call that finds pending true reach the observer. A
                // second call, with pending already false, returns without delivering anything.
                if (event.pending.compareAndSet(true, false)) {
                    observer.b(view)
                }
                return Unit
            }
        }
    }
}
