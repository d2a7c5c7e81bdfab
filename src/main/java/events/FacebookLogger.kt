package events

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import java.util.HashMap

/**
 * Логгер событий для Facebook.
 */
class FacebookLogger(val context: Context) {
    val appEventsLogger = lazy { AppEventsLogger.newLogger(context) }

    /**
     * Логирует событие с названием и параметрами.
     * @param eventName Строковое значение названия события.
     * @param map HashMap с параметрами события.
     * @param condition Булевое значение (на лог не влияет).
     */
    fun logEvent(eventName: String, map: HashMap<String?, String?>?, condition: Boolean) {
        // Failures while building the Bundle or sending are printed, not passed back to the
        // dispatcher.
        try {
            val parameters = Bundle()
            // A null map gives an empty Bundle. Null keys or values are passed on unchanged.
            map?.forEach { (key, value) -> parameters.putString(key, value) }
            appEventsLogger.value.logEvent(eventName, parameters)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
