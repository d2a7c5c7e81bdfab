/*
 * When a tracking request fails, stores each event from its event array in the store's
 * SharedPreferences, one entry per event; successful responses need no handling.
 */
package app.ads2

import app.ads.consent.ConsentState
import app.ads.task.ErrorLogger
import org.json.JSONObject

internal class EventCacheCallback(private val store: EventStore) : TrackingRequest.RequestCallback {
    override fun onRequestFailed(select: TrackingRequest?, userId: ConsentState?) {
        if (select != null) {
            val eventArray = select.events
            if (eventArray != null) {
                val store = store
                try {
                    val events = android.support.v4.media.a_2.d0(eventArray)
                    val iterator = events.iterator()
                    while (iterator.hasNext()) {
                        val event = iterator.next()
                        // Name and timestamp are joined with no separator, so an event named click
                        // at 1700 gets the key click1700, and a later event with the same key
                        // overwrites it.
                        val eventType = "${event.getString("event_name")}${event.getLong("event_timestamp")}"
                        val eventBody = event.toString()

                        store.sharedPreferences.edit()
                            .putString(eventType, eventBody)
                            .apply()
                    }
                } catch (e: Exception) {
                    // A missing event_name or event_timestamp throws and ends the loop, but
                    // entries already applied stay saved.
                    ErrorLogger.logException("cacheEventToTrackingRequestBodyAndSave error ", e, "msg")
                }
            }
        }
    }

    override fun onResponse(select: TrackingRequest?, userId: JSONObject?) {
    }
}
