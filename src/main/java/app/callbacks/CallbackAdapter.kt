/*
 * A single adapter class implements several unrelated listener interfaces and keeps three untyped
 * slots, `first`, `second` and `third`, which each callback casts to the types it needs. Only
 * `a(value)` looks at `kind`; every other callback ignores it and casts the slots to fixed types,
 * so an instance works only for the interface whose slot layout it was built with. On consent-form
 * load, the loaded form is shown on the stored activity. A cancel runs an override callback or the
 * default cancel path, and a section load result is forwarded to the interstitial's listener on
 * the main thread or posted to it.
 */
package app.callbacks

import android.app.Activity
import android.content.Context
import android.os.Looper
import ad.view.LoadStatus
import ad.view.SectionBase
import ad.view.SectionLoader
import ad.view.TaskExecutor
import com.applovin.impl.b0_2
import com.applovin.impl.f9_2
import com.applovin.impl.hc_2
import com.applovin.impl.lb_2
import com.applovin.impl.nc_2
import com.applovin.impl.q5_2
import com.applovin.impl.r0_2
import com.applovin.impl.r_2
import com.applovin.impl.s0_2
import com.applovin.impl.ud_2
import com.applovin.impl.z_2
import com.applovin.impl.sdk.j_2
import com.applovin.mediation.MaxDebuggerWaterfallSegmentsActivity
import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform
import com.my.target.j0_2
import com.my.target.u1_2
import consentform.FormDismissedListener
import dispatch.LoadCallback
import func.ContextProvider
import func.ErrorCallback
import media.ListenerList
import player.Callbacks
import signals.CancelSignal
import transition.TransitionEffect

/**
 * The three slots carry no types, so a slot that does not match the callback being invoked fails
 * its `as` cast with a ClassCastException when that callback runs, not at construction.
 */
class CallbackAdapter(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : ListenerList.Event<Any?>,
    CancelSignal.Listener,
    r_2.b_2,
    hc_2.a_2,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    Callbacks.ListenerEvent<Any?>,
    j0_2.b_2,
    SectionLoader.Listener {

    /**
     * Kind 4 routes to `r0_2.n` with `f9_2`/`q5_2` in the second and third slots; any other kind,
     * for example 0, routes to `r0_2.O` with `nc_2`/`ud_2`. Both paths take `first` as `s0_2.a_2`
     * and the incoming value cast to `s0_2`.
     */
    override fun a(value: Any?) {
        when (kind) {
            4 -> r0_2.n(
                first as s0_2.a_2,
                second as f9_2,
                third as q5_2,
                value as s0_2
            )
            else -> r0_2.O(
                first as s0_2.a_2,
                second as nc_2,
                third as ud_2,
                value as s0_2
            )
        }
    }

    /**
     * The non-null cast means a null activity makes this call fail rather than reach `b0_2.b`.
     */
    override fun a(activity: Activity?) {
        b0_2.b(
            first as z_2,
            second as lb_2,
            third as j_2,
            activity as MaxDebuggerWaterfallSegmentsActivity
        )
    }

    /**
     * The success provider goes first and the error callback second in the FormDismissedListener
     * constructor, the reverse of their slot order.
     */
    override fun onConsentFormLoadSuccess(
        consentForm: ConsentForm
    ) {
        val activity = this.first as Activity
        val onErrorListener = this.second as ErrorCallback
        val onSuccessListener = this.third as ContextProvider

        consentForm.show(
            activity,
            FormDismissedListener(
                onSuccessListener,
                onErrorListener,
            )
        )
    }

    /**
     * A non-null `first` fully replaces the default path: the effect is not cancelled and the
     * `third` runnable is not run.
     */
    override fun onCancel() {
        val callback = this.first as Runnable?
        val emitter = this.second as TransitionEffect
        val listener = this.third as Runnable

        // Default path: the effect is cancelled before the listener runs, so the listener sees an
        // already-cancelled effect.
        if (callback == null) {
            emitter.cancel()
            listener.run()
        } else {
            callback.run()
        }
    }

    override fun h(widget: SectionBase?, bubble: LoadStatus?) {
        val interstitial = first as j0_2
        val container = second as u1_2
        val context = third as Context

        // The container step runs first and runs even when no listener is stored.
        container.c(context)
        // With no stored listener `d`, nothing is delivered.
        interstitial.d?.apply {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                h(widget, bubble)
                // Cleared after delivery on the main thread, so a later call does not deliver to
                // the same listener again.
                interstitial.d = null
            } else {
                // Off the main thread the result is posted as kind 22 with the same arguments, and
                // `d` is left set here.
                TaskExecutor.post(
                    LoadCallback(
                        22,
                        interstitial,
                        widget,
                        bubble,
                    )
                )
            }
        }
    }

    override fun invoke(listener: Any?) {
        // The dispatched listener callbacks have empty bodies.
    }
}
