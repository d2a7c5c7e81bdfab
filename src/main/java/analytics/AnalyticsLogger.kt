/*
 * Sends a named event with optional string params to EventDispatcher; every function below
 * forwards unchanged to AnalyticsLogger.logEvent, so logState logs exactly what logEvent does.
 */
package analytics

import android.content.Context
import events.EventDispatcher

/** The app's one event logger: every screen's event goes to each analytics back end. */
object AnalyticsLogger {
    @JvmStatic
    @JvmOverloads
    fun logEvent(context: Context, event: String, params: Map<String, String?>? = null) {
        // Uses the application context when there is one, else the given context; a params map is
        // copied into a new HashMap, and a null map passes on as null.
        EventDispatcher(context.applicationContext ?: context)
            .dispatchEvent(event, params?.let { HashMap<String?, String?>(it) }, true)
    }
}

fun Context.logEvent(eventName: String, params: Map<String, String?>? = null) =
    AnalyticsLogger.logEvent(this, eventName, params)

fun Context.logState(eventName: String, params: Map<String, String?>? = null) =
    AnalyticsLogger.logEvent(this, eventName, params)

fun analytics(context: Context, eventName: String, param: Map<String, String?>? = null) =
    AnalyticsLogger.logEvent(context, eventName, param)

/**
 * Without this JvmName the function would clash on the JVM with the Context.logEvent extension
 * above, which compiles to the same static signature in the file class.
 */
@JvmName("logEventOf")
fun logEvent(context: Context, eventName: String, params: Map<String, String?>? = null) =
    AnalyticsLogger.logEvent(context, eventName, params)
