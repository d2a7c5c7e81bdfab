/*
 * Several callback roles share one adapter that holds a `kind` and two untyped slots, `first` and
 * `second`. `then`, `execute` and `invoke` branch on `kind`, while `onPaidEvent` and
 * `onConsentInfoUpdateFailure` ignore it and cast the slots directly. The `then` branches record
 * the outcome of a remote-config fetch in shared preferences, or handle one real-time connection
 * attempt and report its result to the handler. `execute` either loads an upload batch or records
 * dropped-event counts. The paid-event callback converts an ad value to whole currency units and
 * logs it to AppsFlyer and, when an activity is present, to AdRevenueLogger.
 */
package app.callbacks

import android.util.Log
import app.resources.AdmobOpenAdLoader
import analytics.PlayerListener
import app.ads2.Work
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import config.ConfigServerException
import config.FetchThrottledException
import consent.ConsentCallback
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Currency
import java.util.Date
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import loading.LoadInfo
import media.ListenerList
import metrics.DroppedEvent
import persistence.Guard
import player.Callbacks
import ads.revenue.AdRevenueLogger
import source.MediaData
import transport.TransportInfo
import upload.BatchUploader

class TaskListenerAdapter(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : ListenerList.Event<Any?>,
    OnPaidEventListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    Work.Callback,
    Guard.Section<Any?>,
    Callbacks.ListenerEvent<Any?>,
    Continuation<Any?, Any?> {

    /**
     * Kind 17 handles a fetch result. Every other kind handles a real-time connection task.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            17 -> {
                val handler = first as com.google.firebase.remoteconfig.internal.b_2
                val fetchTime = second as Date
                if (task.isSuccessful) {
                    val metadata = handler.h
                    // Preference writes are made under the lock held in `metadata.b`, and each
                    // write is applied asynchronously.
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
                    }
                } else {
                    val exception = task.exception
                    // A failed task with a null exception leaves the stored status unchanged.
                    if (exception != null) {
                        if (exception is FetchThrottledException) {
                            val metadata = handler.h
                            synchronized(metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            val metadata = handler.h
                            synchronized(metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                // The same task is returned, so the next stage in the chain sees the original
                // fetch result.
                return task
            }
            else -> {
                val handler = first as com.google.firebase.remoteconfig.internal.d_2
                val connectionTask = second as Task<*>
                var connection: HttpURLConnection? = null
                var responseCode: Int? = null
                try {
                    // A failed connection task is rethrown as an IOException, which the catch
                    // below logs. `responseCode` stays null, so the finally block treats the
                    // attempt as a failed connection.
                    if (!connectionTask.isSuccessful) {
                        throw IOException(connectionTask.exception)
                    }
                    synchronized(handler) {
                        // `b` is true only while the attempt is in progress, and the finally block
                        // always resets it.
                        handler.b = true
                    }
                    connection = connectionTask.result as HttpURLConnection
                    responseCode = connection.responseCode
                    if (responseCode == 200) {
                        synchronized(handler) {
                            handler.c = 8
                        }
                        handler.o.d(0, com.google.firebase.remoteconfig.internal.c_2.f)
                        // Only a 200 response gets here. The handler's stream processing runs
                        // inside the try, so an IOException it throws is logged like a connection
                        // error.
                        handler.i(connection).c()
                    }
                } catch (e: IOException) {
                    Log.d(
                        "FirebaseRemoteConfig",
                        "Exception connecting to real-time RC backend. Retrying the connection...",
                        e
                    )
                } finally {
                    // This call runs even when `connection` is still null, because the connection
                    // task failed.
                    com.google.firebase.remoteconfig.internal.d_2.b(connection)
                    synchronized(handler) {
                        handler.b = false
                    }
                    // A missing or retryable status code counts as a failed connection.
                    val connectionFailed = responseCode == null ||
                        com.google.firebase.remoteconfig.internal.d_2.c(responseCode)
                    // Trace: connection task failed, so `responseCode` is null, `connectionFailed`
                    // is true, `j` is called with the current time, and then the else branch below
                    // calls `g`.
                    if (connectionFailed) {
                        handler.j(Date(handler.n.currentTimeMillis()))
                    }
                    // The error path needs a code that is neither retryable nor 200. A 200 and a
                    // failed connection both go to `g`.
                    if (!connectionFailed && responseCode != 200) {
                        var message = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            responseCode
                        )
                        if (responseCode == 403) {
                            // `connection` is non-null here, because `responseCode` is only
                            // assigned after `connection` is set.
                            message = com.google.firebase.remoteconfig.internal.d_2.e(connection!!.errorStream)
                        }
                        handler.f(ConfigServerException(responseCode!!, message, 0))
                    } else {
                        handler.g()
                    }
                }
                // The continuation always completes with a null result, whatever the outcome, and
                // reports errors only through the handler.
                return Tasks.forResult(null)
            }
        }
    }

    override fun execute(): Any? {
        when (kind) {
            // Kind 8 returns the event store's batch for the given transport. Every other kind
            // records drops and returns null.
            8 -> {
                val mutation = first as BatchUploader
                val list = second as TransportInfo
                return mutation.eventStore.loadBatch(list)
            }
            else -> {
                val mutation = first as BatchUploader
                val map = second as Map<*, *>

                // Each entry maps an event key to an Int count, which is widened to Long. For
                // example, {"x" to 3} records 3L dropped events for "x". An empty map records
                // nothing.
                for (entry in map.entries) {
                    val count = (entry.value as Int).toLong()
                    val key = entry.key as String
                    mutation.metricsStore.recordDropped(count, DroppedEvent.Reason.INVALID_PAYLOD, key)
                }
                return null
            }
        }
    }

    override fun onPaidEvent(adValue: AdValue) {
        val appOpen = first as AppOpenAd
        val adLoader = second as AdmobOpenAdLoader

        val options: MutableMap<String, String> = HashMap()
        // The adapter name falls back to "admob" when there is no response info or no mediation
        // class name.
        val adapterName = appOpen.responseInfo?.mediationAdapterClassName ?: "admob"
        val adUnitId = appOpen.adUnitId
        val valueMicros = adValue.valueMicros
        // The value arrives in micros, so 1250000 micros becomes 1.25.
        val dollarRate = valueMicros.toDouble() / 1000000
        // Currency.getInstance throws IllegalArgumentException for a code it does not recognise,
        // and that ends the callback before anything is logged.
        val currency = Currency.getInstance(adValue.currencyCode)

        options["ad_unit"] = adUnitId
        options["ad_type"] = "OpenAds"

        Log.d(
            "AppsflyerRevenue",
            "OpenAds - $adUnitId - $dollarRate ${currency.currencyCode}"
        )
        AppsFlyerAdRevenue.logAdRevenue(
            adapterName,
            MediationNetwork.googleadmob,
            currency,
            dollarRate,
            options
        )

        // AppsFlyer logging always happens, but the second revenue log is skipped when the loader
        // has no current activity.
        val activity = adLoader.currentActivity
        if (activity != null) AdRevenueLogger(activity).logAdRevenue(adValue)
    }

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        val isConsentErrorCalled = this.first as AtomicBoolean
        val resultConsentForm = this.second as ConsentCallback

        // getAndSet(false) returns the previous value, so only the first failure while the flag is
        // true reaches `onError`. Later failures are dropped until something sets the flag back to
        // true.
        if (isConsentErrorCalled.getAndSet(false)) resultConsentForm.onError(formError)
    }

    /**
     * Kind 1 delivers media data. Kinds 0, 2–4 and 10–15 do nothing. Every other kind, for example
     * 5 or 16, delivers load info to a PlayerListener.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            1 -> {
                (listener as PlaybackListener).onMediaData(
                    this.first as PlaybackListener.EventContext,
                    this.second as MediaData
                )
            }
            0, 2, 3, 4, 10, 11, 12, 13, 14, 15 -> {
                // These listener callbacks have empty bodies.
            }
            else -> {
                (listener as PlayerListener).onLoadInfo(
                    this.first as PlayerListener.EventDetails,
                    this.second as LoadInfo
                )
            }
        }
    }
}
