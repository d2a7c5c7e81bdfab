package com.car.sound.engines.simulator.driving.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import ka.a_2
import kotlin.jvm.internal.FunctionAdapter
import tp.d_2
import viewmodel.CarFuelViewModel
import viewmodel.QuestionRacerViewModel
import xo.s_2

class StoreViewModelSupplier(
    private val fragment: Fragment,
    private val instanceGetter: FragmentInstanceGetter
) : () -> QuestionRacerViewModel {


    override fun invoke(): QuestionRacerViewModel {
        val callable = this.instanceGetter.invoke()
        // Fragment is a ViewModelStoreOwner, so this cast holds and the view model is scoped to
        // this fragment, not its activity.
        val store = (callable as ViewModelStoreOwner).viewModelStore
        val defaultViewModelCreationExtras = this.fragment.defaultViewModelCreationExtras
        val scope: d_2 = s_2.d(this.fragment)
        return a_2.Q(QuestionRacerViewModel::class, store, defaultViewModelCreationExtras, scope)
    }
}

class FragmentInstanceGetter(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return this.fragment
    }
}

class FragmentArgumentsGetter(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        val fragment: Bundle? = this.fragment.arguments
        if (fragment != null) {
            return fragment
        }
        // A fragment created without arguments fails here rather than handing back an empty
        // bundle.
        throw IllegalStateException("Fragment ${this.fragment} has null arguments")
    }
}

class FragmentInstanceSupplier(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return this.fragment
    }
}

/**
 * Same resolution as StoreViewModelSupplier, for CarFuelViewModel.
 */
class StoreViewModelSupplierAlt(
    private val fragment: Fragment,
    private val instanceSupplier: FragmentInstanceSupplier
) : () -> CarFuelViewModel {


    override fun invoke(): CarFuelViewModel {
        val callable = this.instanceSupplier.invoke()
        val store = (callable as ViewModelStoreOwner).viewModelStore
        val defaultViewModelCreationExtras = this.fragment.defaultViewModelCreationExtras
        val scope: d_2 = s_2.d(this.fragment)
        return a_2.Q(CarFuelViewModel::class, store, defaultViewModelCreationExtras, scope)
    }
}

// Observer that is equal to any other observer wrapping the same handler
class CallbackObserver(private val handler: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return this.handler
    }

    override fun onChanged(data: Any?) {
        this.handler.invoke(data)
    }

    /**
     * Matches any Observer that is also a FunctionAdapter with the same handler, so removing a
     * freshly wrapped handler finds the registered one.
     */
    override fun equals(o: Any?): Boolean {
        if (o is Observer<*> && o is FunctionAdapter) {
            return this.handler == o.getFunctionDelegate()
        }
        return false
    }

    /**
     * Kept consistent with equals: equal observers share one handler and so one hash.
     */
    override fun hashCode(): Int {
        return this.handler.hashCode()
    }
}
