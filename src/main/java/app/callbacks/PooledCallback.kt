/*
 * Combines several callback interfaces in one class that stores kind and three values, first,
 * second and third, which each override casts to the types it expects. The largest path, apply
 * with kind 3, writes one event into the SQLite event store. It checks the storage limit, finds or
 * creates the transport context row, inserts the event, splits large payloads into chunk rows and
 * adds metadata rows. The other apply branch runs two SQL strings and prunes events by attempt
 * count. The remaining overrides forward to mediation code, report native ad revenue, cast
 * analytics listeners or publish rollouts state after a config fetch.
 */
package app.callbacks

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log

import androidx.datastore.preferences.protobuf.i1_2

import com.applovin.impl.fi_2
import com.applovin.impl.ge_2
import com.applovin.impl.mediation.MediationServiceImpl
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

import adtracking.PaidEventTracker
import configerrors.RemoteConfigException
import metrics.LogEventDropped
import nativeads.NativeAdLoader
import persistence.CursorCallback
import persistence.SQLiteEventStore
import priority.PriorityMapping
import remoteconfig.ConfigContainer
import rollouts.PublishTask
import rollouts.SubscriptionsHandler
import rolloutsinterop.RolloutsStateSubscriber
import transport.EventInternal
import transport.TransportContext

import java.util.Arrays
import java.util.Collections

/**
 * A value of the wrong type for the method that fires throws ClassCastException at that call, not
 * at construction.
 */
class PooledCallback
    (
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) :
    mediautil.ListenerSet.Event,
    fi_2.a_2,
    OnPaidEventListener,
    SQLiteEventStore.Function,
    exoutil.ListenerSet.Event,
    OnSuccessListener<ConfigContainer?> {

    // Forwards the three stored values and the string argument to MediationServiceImpl.h.
    override fun a(arg: Any?) {
        MediationServiceImpl.h(
            first as MediationServiceImpl?,
            second as ge_2?,
            third as com.applovin.impl.mediation.ads.a_2.a_3?,
            arg as String?
        )
    }

    // input is the database to write to; kind 3 returns the new event id or -1 when the event is
    // dropped, and other kinds return null.
    override fun apply(input: Any?): Any? {
        when (kind) {
            3 -> {
                val store = first as SQLiteEventStore
                val name = second as EventInternal
                val enc = third as TransportContext
                val db = input as SQLiteDatabase

                val pageCount = store.getPageCount()
                // Database size is page size times page count. Example: 4096-byte pages and 2560
                // pages give 10485760 bytes, which already counts as full against a 10485760-byte
                // limit because the test is >=.
                val dbSize = store.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val config = store.config
                // The database is full: record the dropped event instead of storing it
                if (dbSize >= config.getMaxStorageSizeInBytes()) {
                    store.recordLogEventDropped(1L, LogEventDropped.Reason.CACHE_FULL, name.getTransportName())
                    return -1L
                }

                // Reuses the context row when one exists, so events of the same context share one
                // context_id.
                val existingId: Long? = SQLiteEventStore.getTransportContextId(db, enc)
                val id: Long
                if (existingId != null) {
                    id = existingId
                } else {
                    val attributes = ContentValues()
                    attributes.put("backend_name", enc.getBackendName())
                    attributes.put("priority", PriorityMapping.toInt(enc.getPriority()))
                    // A new context starts with next_request_ms 0, and its extras are stored as
                    // Base64 only when present.
                    attributes.put("next_request_ms", 0)
                    if (enc.getExtras() != null) {
                        attributes.put("extras", Base64.encodeToString(enc.getExtras(), Base64.DEFAULT))
                    }
                    id = db.insert("transport_contexts", null, attributes)
                }

                val maxBlobByteSizePerRow = config.getMaxBlobByteSizePerRow()
                val payloadBytes: ByteArray = name.getEncodedPayload().bytes

                // A payload exactly at the per-row limit still goes inline.
                val inline = payloadBytes.size <= maxBlobByteSizePerRow

                val contentValues = ContentValues()
                contentValues.put("context_id", id)
                contentValues.put("transport_name", name.getTransportName())
                contentValues.put("timestamp_ms", name.getEventMillis())
                contentValues.put("uptime_ms", name.getUptimeMillis())
                contentValues.put("payload_encoding", name.getEncodedPayload().encoding.name)
                contentValues.put("code", name.getCode())
                contentValues.put("num_attempts", 0)
                contentValues.put("inline", inline)
                // Non-inline rows keep an empty payload, and their bytes are stored in
                // event_payloads instead.
                contentValues.put("payload", if (inline) payloadBytes else ByteArray(0))
                contentValues.put("product_id", name.getProductId())
                contentValues.put("pseudonymous_id", name.getPseudonymousId())
                contentValues.put("experiment_ids_clear_blob", name.getExperimentIdsClear())
                contentValues.put("experiment_ids_encrypted_blob", name.getExperimentIdsEncrypted())

                val insertLong = db.insert("events", null, contentValues)

                // Payloads too large for one row are split into numbered chunks
                if (!inline) {
                    // Example: a 250000-byte payload with a 100000-byte limit gives 3 chunks,
                    // [0,100000), [100000,200000) and [200000,250000), with sequence numbers 1 to
                    // 3; min keeps the last chunk from running past the array.
                    val numChunks: Int =
                        Math.ceil(payloadBytes.size.toDouble() / maxBlobByteSizePerRow).toInt()
                    for (i in 1..numChunks) {
                        val chunk1: ByteArray = Arrays.copyOfRange(
                            payloadBytes,
                            (i - 1) * maxBlobByteSizePerRow,
                            Math.min(i * maxBlobByteSizePerRow, payloadBytes.size)
                        )
                        db.insert(
                            "event_payloads",
                            null,
                            ContentValues().apply {
                                put("event_id", insertLong)
                                put("sequence_num", i)
                                put("bytes", chunk1)
                            }
                        )
                    }
                }

                // Adds one event_metadata row per metadata entry, all keyed by the new event id.
                for (entry in Collections.unmodifiableMap(name.getMetadata()).entries) {
                    db.insert(
                        "event_metadata",
                        null,
                        ContentValues().apply {
                            put("event_id", insertLong)
                            put("name", entry.key as String?)
                            put("value", entry.value as String?)
                        }
                    )
                }

                return insertLong

            }

            else -> {
                // second and third are SQL strings. The first runs as a statement and the second
                // as a query whose cursor goes to CursorCallback with the store and 1. After that,
                // events with 16 or more attempts are deleted.
                val store = first as SQLiteEventStore
                val upSql = second as String
                val downSql = third as String?
                val db = input as SQLiteDatabase

                db.compileStatement(upSql).execute()

                val query = db.rawQuery(downSql, null)

                SQLiteEventStore.tryWithCursor(query, CursorCallback(store, 1))

                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()

                return null
            }
        }
    }

    // Each branch only casts the listener: kind 0 to AnalyticsListener, and any other kind to the
    // exoanalytics type.
    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> {
                listener as AnalyticsListener
            }
            else -> {
                listener as exoanalytics.AnalyticsListener
            }
        }
    }

    // Sends the paid value of the native ad in first, with the loader's ad unit id, to i1_2.N,
    // then tracks it with a PaidEventTracker on the context in third. Any Exception is printed and
    // swallowed, and one thrown by the first call also skips tracking.
    override fun onPaidEvent(adValue: AdValue) {
        val nAds = first as NativeAd
        val builder = second as NativeAdLoader
        val context = third as Context
        try {
            i1_2.N(nAds, builder.adUnitId, adValue)
            val tracker = PaidEventTracker(context)
            tracker.track(adValue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Reads the config from the fetch task in second, not from the argument. A null config
    // publishes nothing; otherwise the active rollouts state is built and published to the
    // subscriber in third on the handler's executor.
    override fun onSuccess(container: ConfigContainer?) {
        val client = first as SubscriptionsHandler
        val fetchTask = second as Task<*>
        val handler = third as RolloutsStateSubscriber?
        try {
            val config = fetchTask.result as ConfigContainer?
            if (config != null) {
                val rolloutsState = client.stateFactory.getActiveRolloutsState(config)
                client.executor.execute(PublishTask(0, handler, rolloutsState))
            }
        } catch (e: RemoteConfigException) {
            Log.w(
                "FirebaseRemoteConfig",
                "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.",
                e
            )
        }
    }
}
