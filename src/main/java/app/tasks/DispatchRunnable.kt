/*
 * Runs one of twenty-nine deferred actions, picked by the integer kind, so that a single Runnable
 * class can stand in for many small callbacks posted to executors or handlers. Both target and
 * argument are untyped, and each branch casts them to the types it needs, so a mismatched pair
 * throws ClassCastException when run() is called rather than when the object is built. Several
 * branches first check CrashGuard for their owning class and skip the work when it is disabled.
 * When they do run, they pass any Throwable to CrashGuard.handle instead of letting it escape.
 * Unrecognised kinds, including negatives, fall through to the renderer-disabled branch at the
 * end.
 */
package app.tasks

import aderrors.AdFailure
import adlisteners.BannerListener
import adlisteners.InterstitialListener
import adunits.BannerUnit
import adunits.InterstitialUnit
import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.util.Pair
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.o0_2
import appopen.AdTask
import appopen.AppOpenAdManager
import args.EngineSirenDetailArgs
import binding.Binder
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinSdk
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.CategoryEngineSiren
import com.car.sound.engines.simulator.driving.data.model.EngineSirenSound
import com.car.sound.engines.simulator.driving.data.model.Feature
import com.car.sound.engines.simulator.driving.ui.fragment.EngineSirenOfCategoryListFragment
import com.car.sound.engines.simulator.driving.ui.fragment.HomeFragment
import com.facebook.GraphRequest
import com.facebook.appevents.a_2
import com.facebook.appevents.d_2
import com.facebook.appevents.f_2
import com.facebook.appevents.g_2
import com.facebook.appevents.h_2
import com.facebook.appevents.i_2
import com.facebook.appevents.l_2
import com.facebook.appevents.q_2
import crashguard.CrashGuard
import decoder.DecoderStats
import app.drm.DrmMediaFactory
import errors.ErrorNotifier
import futures.ObservableFuture
import iap.PurchaseTracker
import java.io.Serializable
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import media.SourceList
import nav.NavigationHelper
import player.MediaSourceRegistry
import player.PlayerException
import player.PlayerInternal
import player.TargetMessage
import playerutil.PlayerLog
import predictions.EventPredictor
import renderer.RendererListener
import sdkcore.RequestBatch
import sdkcore.Response
import sdkcore.SdkTask
import splash.SplashState
import viewtracking.ViewObserver
import work.WorkRunner
import workfutures.BaseFuture
import workfutures.SettableResult
import workutils.ForegroundRunner

/**
 * Runs one of several deferred actions, selected by [kind], on [target] with [argument].
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    override fun run() {
        // Branches are independent, and each reads only target and argument, so the meaning of an
        // existing kind value must never change while callers still construct it.
        when (kind) {
            0 -> (target as BackInvokerOwner).addObserverForBackInvoker(argument as BackDispatcher)
            1 -> o0_2.a(target as o0_2, argument as o0_2.a_2)
            2 -> with(target as SourceList.EventForwarder) {
                // The pair carries an Int in first and a nullable period id in second; this branch
                // and kind 28 differ only in which Source.PeriodId type they cast to.
                val pair = argument as Pair<*, *>
                outer.listener.onPeriodEvent(pair.first as Int, pair.second as mediasource.Source.PeriodId?)
            }
            3 -> with(target as ErrorNotifier.Registration) {
                listener.onError(argument as Exception)
            }
            4 -> with(target as Binder.Request) {
                (argument as Binder).bind(thisRef, ownership)
            }
            5 -> {
                DrmMediaFactory.assertNull(target)
                throw NullPointerException()
            }
            6 -> with(target as WorkRunner) {
                // The argument is checked against ObservableFuture but used only as a plain
                // Future, because only cancel is needed here.
                val future: Future<*> = argument as ObservableFuture<*>
                // If the runner's result was already cancelled, the newly produced future is
                // cancelled with interruption so its work does not keep running.
                if (resultFuture.value is BaseFuture.Cancelled) {
                    future.cancel(true)
                }
            }
            7 -> with(target as ForegroundRunner) {
                @Suppress("UNCHECKED_CAST")
                val cVar = argument as SettableResult<Any?>
                // Unless the outer future is cancelled, the settable result is chained to the
                // worker's foreground-info future and completes when that one does; otherwise it
                // is cancelled immediately.
                if (future.value !is BaseFuture.Cancelled) {
                    cVar.setFuture(worker.foregroundInfoAsync)
                } else {
                    cVar.cancel(true)
                }
            }
            8 -> com.applovin.impl.adview.a_2.r(target as com.applovin.impl.adview.a_2, argument as AppLovinAd)
            9 -> com.applovin.impl.adview.a_2.e(target as com.applovin.impl.adview.a_2, argument as MotionEvent)
            10 -> com.applovin.impl.sdk.i_2.d(target as com.applovin.impl.sdk.i_2, argument as String)
            11 -> com.applovin.impl.sdk.j_2.r(
                target as com.applovin.impl.sdk.j_2,
                argument as AppLovinSdk.SdkInitializationListener
            )
            12 -> com.applovin.impl.sdk.q_2.e(target as com.applovin.impl.sdk.q_2, argument as List<*>)
            13 -> with(target as AppOpenAdManager) {
                val activity = argument as Activity
                // Setting isReady comes first so that show(activity) sees the ad as ready, and
                // show is called here only if isWaiting was already set before readiness.
                isReady = true
                if (isWaiting) {
                    show(activity)
                }
            }
            // A null target posts nothing; otherwise the runnable is wrapped in AdTask(this, 1)
            // and run on the activity's UI thread unless the activity is finishing.
            14 -> with(target as Runnable?) {
                val activity = argument as Activity?
                if (this != null && !activity!!.isFinishing) {
                    activity.runOnUiThread(
                        AdTask(this, 1)
                    )
                }
            }
            15 -> with(target as SplashState) {
                val next = argument as Runnable
                // Finished is updated before next runs, so code inside next already observes the
                // finished state as true.
                finished.update(true)
                next.run()
            }
            16 -> with(target as EngineSirenOfCategoryListFragment) {
                val engineSirenSound = argument as EngineSirenSound
                // The detail arguments pair the tapped sound with the fragment's current category
                // value, read at the moment the task runs.
                val args = EngineSirenDetailArgs(engineSirenSound, category.value)
                val bundle = Bundle()
                // The Parcelable check is made first, so a type implementing both interfaces is
                // stored as Parcelable; Serializable is only the fallback.
                val assignableFrom = Parcelable::class.java.isAssignableFrom(EngineSirenSound::class.java)
                val sound = args.engineSirenSound
                if (assignableFrom) {
                    bundle.putParcelable("engineSirenSound", sound as Parcelable)
                } else {
                    // A type implementing neither interface throws UnsupportedOperationException,
                    // and the navigation below is never reached.
                    if (!Serializable::class.java.isAssignableFrom(EngineSirenSound::class.java)) {
                        throw UnsupportedOperationException(
                            EngineSirenSound::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("engineSirenSound", sound as Serializable)
                }
                // The category uses the same Parcelable-then-Serializable rule, under the key
                // categoryEngineSiren.
                val assignableFrom1 = Parcelable::class.java.isAssignableFrom(CategoryEngineSiren::class.java)
                val categoryEngineSiren = args.categoryEngineSiren
                if (assignableFrom1) {
                    bundle.putParcelable("categoryEngineSiren", categoryEngineSiren as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(CategoryEngineSiren::class.java)) {
                        throw UnsupportedOperationException(
                            CategoryEngineSiren::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("categoryEngineSiren", categoryEngineSiren as Serializable)
                }
                // The bundle keys engineSirenSound and categoryEngineSiren are the names the
                // destination must read back.
                NavigationHelper.navigate(this, R.id.engineSirenDetailFragment, bundle)
            }
            17 -> with(target as HomeFragment) {
                val navigateId = (argument as Feature).navigateId
                // A null bundle is passed, so the destination for a home feature receives no
                // arguments, only the feature's navigateId.
                NavigationHelper.navigate(this, navigateId, null)
            }
            // The listener is cast to a concrete mediation class, so any other BannerListener
            // implementation throws ClassCastException here.
            18 -> with(target as BannerListener) {
                val ad = argument as BannerUnit
                val adError = AdFailure(7)
                (this as com.google.ads.mediation.chartboost.c_2).d(adError)
            }
            // As with kind 18, only the concrete mediation listener type is accepted.
            19 -> with(target as InterstitialListener) {
                val ad = argument as InterstitialUnit
                val adError = AdFailure(6)
                (this as com.google.ads.mediation.chartboost.g_2).d(adError)
            }
            20 -> with(target as SdkTask) {
                DrmMediaFactory.assertNull(argument)
                execute()
            }
            21 -> {
                @Suppress("UNCHECKED_CAST")
                val callbacks = target as ArrayList<Pair<*, *>>
                val requests = argument as RequestBatch
                // Per-request callbacks run first, in list order, each with its own Response. Only
                // after all of them do the batch-level callbacks each receive the whole batch.
                for (pair in callbacks) {
                    val first = pair.first as GraphRequest.b_2
                    val second = pair.second
                    first.a(second as Response)
                }
                for (callback in requests.callbacks) {
                    callback.onBatchCompleted(requests)
                }
            }
            22 -> with(target as a_2) {
                val appEvent = argument as d_2
                if (!CrashGuard.isDisabled(f_2::class.java)) {
                    try {
                        val collection = f_2.c
                        // Adding the event to the per-key state happens under the collection's
                        // lock so that concurrent dispatches do not interleave.
                        synchronized(collection) {
                            val state = collection.stateFor(this)
                            if (state != null) {
                                state.a(appEvent)
                            }
                        }
                        // An immediate flush with EVENT_THRESHOLD happens only when the setting
                        // from i_2.a_2.b() is not EXPLICIT_ONLY and the total count exceeds f_2.b.
                        // Otherwise, if no task is pending in f_2.e, one is scheduled 15 seconds
                        // out. For example, if the count exceeds f_2.b under EXPLICIT_ONLY, no
                        // immediate flush happens and only the delayed task is scheduled if none
                        // is pending.
                        if (i_2.a_2.b() != h_2.b_2.EXPLICIT_ONLY &&
                            f_2.c.eventCount() > f_2.b
                        ) {
                            f_2.d(l_2.EVENT_THRESHOLD)
                        } else if (f_2.e == null) {
                            f_2.e = f_2.d.schedule(f_2.f, 15L, TimeUnit.SECONDS)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handle(f_2::class.java, e)
                    }
                }
            }
            23 -> with(target as a_2) {
                val appEvents = argument as q_2
                if (!CrashGuard.isDisabled(f_2::class.java)) {
                    try {
                        g_2.a(this, appEvents)
                    } catch (e: Throwable) {
                        CrashGuard.handle(f_2::class.java, e)
                    }
                }
            }
            24 -> with(target as View) {
                val observer = argument as ViewObserver
                if (!CrashGuard.isDisabled(ViewObserver::class.java)) {
                    try {
                        // Views that are not EditText are ignored; the observer only ever
                        // processes text fields.
                        if (this is EditText) {
                            observer.process(this)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handle(ViewObserver::class.java, e)
                    }
                }
            }
            25 -> with(target as PurchaseTracker) {
                val queryPurchaseHistoryRunnable = argument as Runnable
                if (!CrashGuard.isDisabled(PurchaseTracker::class.java)) {
                    try {
                        // pendingIds is copied into a new list, so queryDetails works on a
                        // snapshot unaffected by later changes to the tracker's set.
                        queryDetails(ArrayList(pendingIds), queryPurchaseHistoryRunnable)
                    } catch (e: Throwable) {
                        CrashGuard.handle(PurchaseTracker::class.java, e)
                    }
                }
            }
            26 -> with(target as String) {
                // An empty FloatArray is passed as the third argument.
                EventPredictor.Companion.processEvent(this, argument as String, FloatArray(0))
            }
            27 -> with(target as PlayerInternal) {
                val message = argument as TargetMessage
                try {
                    // Taking the message's lock makes its fields visible to this thread.
                    synchronized(message) {}
                    try {
                        // The message is delivered on the current thread, not the player's
                        // internal thread.
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // Marking the message processed sits in finally, so it is marked whether
                        // handleMessage returns or throws.
                        message.markProcessed(true)
                    }
                    // This return leaves run() itself, not just the branch, which skips the catch
                    // once delivery succeeds.
                    return
                } catch (e: PlayerException) {
                    PlayerLog.error(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e
                    )
                    // The PlayerException is logged under the player's tag and then rethrown
                    // wrapped in RuntimeException, so it propagates out of run() on the executing
                    // thread.
                    throw RuntimeException(e)
                }
            }
            28 -> with(target as MediaSourceRegistry.EventForwarder) {
                val pair = argument as Pair<*, *>
                outer.listener.onPeriodEvent(
                    pair.first as Int,
                    pair.second as playersource.Source.PeriodId?
                )
            }
            else -> with(target as RendererListener.EventDispatcher) {
                val counters = argument as DecoderStats
                // Taking the counters' lock makes their values visible to this thread.
                synchronized(counters) {
                }
                // The listener is called only after the empty synchronized block has acquired and
                // released the counters' lock.
                listener.onDisabled(counters)
            }
        }
    }
}
