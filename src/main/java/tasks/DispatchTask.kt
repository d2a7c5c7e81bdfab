/*
 * Runs one deferred action picked by an integer kind, using the target and payload objects given
 * at construction. Each kind casts both objects to the types its branch expects, so a mismatched
 * trio fails with a cast exception when run is called, not when the task is built. Most branches
 * forward the payload to a listener, callback or static helper on the target. Kinds 21 and 22
 * share two flags on an AdController: 22 sets readyToShow and fulfils an earlier request, and 21
 * shows only once that flag is set. The class keeps no state of its own between runs.
 */
package tasks

import adcallbacks.EventCallback
import adcallbacks.ShowCallback
import aderrors.EventError
import aderrors.ShowError
import adevents.AdEvent
import ads.AdController
import adtask.AdConstants
import adtask.AdRenderer
import adtask.AdRequest
import adtask.AdTask
import adunits.EventAd
import adunits.ShowableAd
import android.app.Activity
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.Pair
import android.view.Surface
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.o0_2
import androidx.media3.common.x_2
import androidx.room.e_2
import androidx.room.`e_2$a`
import androidx.room.`e_2$b`
import args.CarDetailArgs
import args.CarDetailV2Args
import args.MotorDetailArgs
import bridge.Bridge
import bridgeupdates.HostUpdates
import callbacks.CallbackTask
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.p9_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.j_2
import com.applovin.impl.sdk.q_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinSdk
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.Car
import com.car.sound.engines.simulator.driving.data.model.Motor
import com.car.sound.engines.simulator.driving.ui.fragment.ListCarFragment
import com.car.sound.engines.simulator.driving.ui.fragment.ListMotorFragment
import com.facebook.appevents.i_2
import com.google.ads.mediation.chartboost.g_2
import common.CounterHolder
import common.Flags
import config.ConfigReader
import control.TokenController
import delivery.Delivery
import eventlog.EventForwarder
import eventlog.IndexingScheduler
import listeners.Listener
import navigation.NavigationUtils
import playback.Owner
import playback.Payload
import safety.CrashGuard
import sdk.SdkEnvironment
import sources.Source
import tokens.Token
import updates.UpdateSource
import video.VideoSurface
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask

/** Runnable that performs one of several deferred actions, chosen by [kind]. */
class DispatchTask(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    /**
     * Does its work on the calling thread and returns nothing; any exception a branch does not
     * catch propagates to whoever invoked run.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val runner = target as SequentialExecutor.Runner
                val task = payload as Runnable
                // The finally block makes the runner move on even when the task throws, so one
                // failing task does not stall the tasks queued after it; the exception still
                // escapes after runNext returns.
                try {
                    task.run()
                } finally {
                    runner.runNext()
                }
            }
            // Removes the payload from both b and the c of the operation; nothing is reported
            // back.
            1 -> {
                val operation = target as o0_2
                val cancelSignal = payload as o0_2.a_2
                operation.b.remove(cancelSignal)
                operation.c.remove(cancelSignal)
            }
            3 -> {
                val handle = target as CounterHolder
                val callback = payload as CounterHolder.Callback
                // The count is read while holding the holder's lock, but onCount is called after
                // the lock is released, so callback code never runs inside that lock.
                val result = synchronized(handle.lock) { handle.count }
                callback.onCount(result)
            }
            4 -> {
                val id = target as Owner.Holder
                // Both halves of the pair are cast before onUpdate is called; a null or non-Int
                // first element makes the cast throw and no update is delivered.
                val result = payload as Pair<*, *>
                id.owner.plugin.onUpdate(
                    result.first as Int,
                    result.second as UpdateSource.Update
                )
            }
            5 -> {
                val holder = target as AdTask.Callback
                val result = payload as Payload
                // The empty block only acquires and releases the payload's monitor, so this thread
                // waits until no other thread holds it and sees the writes made before that
                // release.
                synchronized(result) {}
                val owner = holder.owner
                val flag = Flags.FLAG // class initialization read
                owner.onSuccess(result)
            }
            6 -> {
                val holder = target as AdTask.Callback
                val error = payload as Exception
                val flag = Flags.FLAG // class initialization read
                holder.owner.onFailure(error)
            }
            7 -> {
                val worker = target as AdRequest.Worker
                val result = payload as AdRequest.Result
                val sentinel = AdConstants.SENTINEL // class initialization read
                // The worker must also be an AdRenderer.Listener, or this cast throws before
                // anything is posted.
                val callback = (worker as AdRenderer.Listener).renderer.callback
                val handler = callback.handler
                // With no handler the result is dropped silently; otherwise a kind-3 CallbackTask
                // is posted to deliver it later on that handler.
                if (handler != null) {
                    handler.post(CallbackTask(3, callback, result))
                }
            }
            9 -> {
                val handle = target as Delivery.Sink
                val result = payload as Payload
                val flag = Flags.FLAG // class initialization read
                handle.listener.onData(result)
            }
            10 -> {
                val id = target as Delivery.Sink
                val result = payload as x_2
                val flag = Flags.FLAG // class initialization read
                id.listener.onFormat(result)
            }
            11 -> {
                val key = target as VideoSurface
                val event = payload as SurfaceTexture
                val attachedSurfaceTexture = key.surfaceTexture
                val prevSurface = key.surface
                // The new texture and surface are stored on the VideoSurface before any listener
                // is notified, so a listener that reads them back sees the new pair.
                val newSurface = Surface(event)
                key.surfaceTexture = event
                key.surface = newSurface
                for (result in key.listeners) {
                    result.onSurface(newSurface)
                }

                // The previous texture and surface are released only after every listener has been
                // handed the new surface.
                attachedSurfaceTexture?.release()
                prevSurface?.release()
            }
            12 -> {
                val group = target as e_2
                val tableNames = payload as Array<String>
                val flag = `e_2$b`.c // class initialization read
                val tracker = group.b
                // One copy of the names is made and the same copy is passed to every wrapper, so
                // the caller's array is not shared with them.
                val tables = tableNames.copyOf()
                synchronized(tracker.j) {
                    // Iteration runs under the map's own monitor; entries whose key is an e_2$a
                    // are skipped and every other entry's value gets b called.
                    for ((observer, wrapper) in tracker.j) {
                        if (observer !is `e_2$a`) {
                            wrapper.b(tables)
                        }
                    }
                }
            }
            13 -> {
                val scope = target as TokenController
                val proxy = payload as Token
                scope.storage.store(proxy, 3)
            }
            14 -> {
                val config = target as List<Listener>
                val source = payload as Source
                // The state is read again for each listener rather than once, so every listener
                // gets whatever source.state returns at the moment it is called.
                config.forEach { listener ->
                    listener.onEvent(source.state)
                }
            }
            15 -> {
                val start = target as AppLovinFullscreenActivity
                val gameStartedAt = payload as Long
                AppLovinFullscreenActivity.a(start, gameStartedAt)
            }
            16 -> {
                val service = target as AppLovinAdServiceImpl
                val ad = payload as p9_2
                AppLovinAdServiceImpl.c(service, ad)
            }
            17 -> {
                j_2.k(target as j_2, payload as String)
            }
            18 -> {
                val sdkModule = target as j_2
                val event = payload as AppLovinSdk.SdkInitializationListener
                j_2.p(sdkModule, event)
            }
            19 -> {
                val memory = target as q_2
                val link = payload as String
                q_2.c(memory, link)
            }
            20 -> {
                val gLGround = target as ImageView
                val entIndexBuffer = payload as Uri
                ImageViewUtils.e(entIndexBuffer, gLGround)
            }
            21 -> {
                val start = target as AdController
                val gameStartedAt = payload as Activity
                // When the controller is not ready this does nothing, and the request is not
                // recorded here.
                if (start.readyToShow) {
                    start.showAd(gameStartedAt)
                }
            }
            22 -> {
                val start = target as Fragment
                val gameStartedAt = payload as AdController
                // A detached or hidden fragment, or one with no activity, returns without marking
                // the controller ready, so a later kind-21 run still shows nothing.
                if (start.isDetached || !start.isVisible) return
                val onConnection = start.activity ?: return
                // Example: if a kind-21 run came earlier and set showRequested elsewhere, this
                // branch sets readyToShow and shows the ad at once; if not, the ad waits for a
                // later kind-21 run.
                gameStartedAt.readyToShow = true
                if (gameStartedAt.showRequested) {
                    gameStartedAt.showAd(onConnection)
                }
            }
            23 -> {
                val fragment = target as ListCarFragment
                val car = payload as Car
                val flag = ListCarFragment.INIT_FLAG // class initialization read
                // The flag may come back null, and null counts as false, which sends the user to
                // the first car detail screen.
                val useDetailV2 = ConfigReader(2).getBoolean("ab_detail_car_v2")
                if (useDetailV2 ?: false) {
                    NavigationUtils.navigate(fragment, R.id.carDetailFragmentV2, CarDetailV2Args(car).toBundle())
                } else {
                    NavigationUtils.navigate(fragment, R.id.carDetailFragment, CarDetailArgs(car).toBundle())
                }
            }
            24 -> {
                val fragment = target as ListMotorFragment
                val motor = payload as Motor
                val flag = ListMotorFragment.INIT_FLAG // class initialization read
                val args = MotorDetailArgs(motor)
                val bundle = Bundle()
                // The check is made on the Motor class, not on this instance; Parcelable wins when
                // both interfaces apply, and the argument is stored under the key "motor".
                val parcelable = Parcelable::class.java.isAssignableFrom(Motor::class.java)
                val argMotor = args.motor
                if (parcelable) {
                    bundle.putParcelable("motor", argMotor as Parcelable)
                } else {
                    // When Motor is neither Parcelable nor Serializable, the exception is thrown
                    // before navigation, so no screen change happens.
                    if (!Serializable::class.java.isAssignableFrom(Motor::class.java)) {
                        throw UnsupportedOperationException(
                            Motor::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("motor", argMotor as Serializable)
                }
                NavigationUtils.navigate(fragment, R.id.motorDetailFragment, bundle)
            }
            25 -> {
                val callback = target as ShowCallback
                val ad = payload as ShowableAd
                // The error sent is always ShowError(2), whatever the ad.
                callback.onError(ShowError(2))
            }
            26 -> {
                val callback = target as EventCallback
                val ad = payload as EventAd
                // The event has a null first argument and the ad as its second; it is paired with
                // EventError(5) and given to g of the callback, which must be a g_2 or the cast
                // throws.
                val event = AdEvent(null, ad)
                val error = EventError(5)
                (callback as g_2).g(event, error)
            }
            27 -> {
                val eventName = target as String
                val parameters = payload as Bundle
                // While CrashGuard has EventForwarder disabled the event is dropped; otherwise any
                // Throwable from sending it goes to CrashGuard instead of escaping run.
                if (!CrashGuard.isDisabled(EventForwarder::class.java)) {
                    try {
                        val context = SdkEnvironment.getApplicationContext()
                        i_2(context, null).d(parameters, eventName)
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(EventForwarder::class.java, e)
                    }
                }
            }
            28 -> {
                val scheduler = target as IndexingScheduler
                val indexingTask = payload as TimerTask
                val tag = IndexingScheduler.TAG // class initialization read
                if (!CrashGuard.isDisabled(IndexingScheduler::class.java)) {
                    try {
                        try {
                            // The old timer is cancelled and pending cleared first, so only the
                            // newly created timer keeps running the task afterwards.
                            scheduler.timer?.cancel()
                            scheduler.pending = null
                            val timer = Timer()
                            // Zero delay and a 1000 ms period run the task at once and then about
                            // once a second; scheduling a TimerTask that was already scheduled
                            // throws IllegalStateException, which the inner catch logs.
                            timer.scheduleAtFixedRate(indexingTask, 0L, 1000L)
                            scheduler.timer = timer
                        } catch (e: Exception) {
                            Log.e(IndexingScheduler.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(IndexingScheduler::class.java, e)
                    }
                }
            }
            else -> {
                // Every kind not listed above, including 2 and 8, lands here and must carry a
                // Bridge.Host with a pair of Int and update.
                val host = target as Bridge.Host
                val data = payload as Pair<*, *>
                host.bridge.campaignId.handle(data.first as Int, data.second as HostUpdates.Update)
            }
        }
    }
}
