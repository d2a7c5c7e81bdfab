package com.car.sound.engines.simulator.driving.ui.fragment

import android.content.ComponentCallbacks
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.engine.MediaPlayerManager
import app.engine.TorchController
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import viewmodel.CarFuelViewModel
import viewmodel.DriveCarSessionViewModel

/**
 * Reads arguments when invoked, not when constructed, and throws IllegalStateException if none
 * were set.
 */
class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}


/**
 * Used as an owner producer, this scopes view models to the fragment itself rather than its
 * activity.
 */
class DriveCarFragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

/**
 * Resolves MediaPlayerManager from the callbacks' Koin scope on every call; whether the same
 * instance comes back depends on its Koin definition.
 */
class KoinServiceSupplier(private val callbacks: ComponentCallbacks) : () -> Any? {
    override fun invoke(): Any? {
        return callbacks.getKoinScope().get<MediaPlayerManager>(MediaPlayerManager::class, null, null)
    }
}

// Bound reference to DriveCarFragment.onClickListener(View).
class PrimaryClickFunction(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver,
        DriveCarFragment::class.java, "onClickListener", "onClickListener(Landroid/view/View;)V", 0
    ), (View) -> Unit {
    override fun invoke(view: View) {
        (this.receiver as DriveCarFragment).onClickListener(view)
    }
}

class ServiceLocatorSupplier(private val callbacks: ComponentCallbacks) : () -> Any? {
    override fun invoke(): Any? {
        return callbacks.getKoinScope().get<TorchController>(TorchController::class, null, null)
    }
}

/**
 * Returns the view model held in the owner's ViewModelStore, creating it on first use; later calls
 * get the same instance while that store lives.
 */
class DriveCarSessionViewModelSupplier(private val fragment: Fragment, private val owner: () -> Fragment) : () -> DriveCarSessionViewModel {
    override fun invoke(): DriveCarSessionViewModel {
        return fragment.getViewModel<DriveCarSessionViewModel>(ownerProducer = owner)
    }
}

class DriveCarOwnerSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

// Bound reference to DriveCarFragment.onClickListener(View).
class SecondaryClickFunction(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver,
        DriveCarFragment::class.java, "onClickListener", "onClickListener(Landroid/view/View;)V", 0
    ), (View) -> Unit {
    /**
     * Kotlin function references compare equal on owner, name, signature and receiver, so this and
     * PrimaryClickFunction with the same receiver are equal.
     */
    override fun invoke(view: View) {
        (this.receiver as DriveCarFragment).onClickListener(view)
    }
}

class DriveCarRacerViewModelSupplier(private val fragment: Fragment, private val owner: () -> Fragment) : () -> CarFuelViewModel {
    override fun invoke(): CarFuelViewModel {
        return fragment.getViewModel<CarFuelViewModel>(ownerProducer = owner)
    }
}

// Observer that forwards to a function and compares equal to any observer wrapping the same function.
class DriveCarObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * LiveData finds observers by equals, so a second wrapper around an equal function counts as
     * the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Kept consistent with equals by hashing only the wrapped function.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
