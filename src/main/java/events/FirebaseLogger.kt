package events

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.HashMap

/**
 * Класс логгера Firebase.
 */
class FirebaseLogger(val context: Context) {
    val firebaseAnalytics = lazy { FirebaseAnalytics.getInstance(context) }

    /**
     * Экземпляр [FirebaseAnalytics], создаётся при первом обращении.
     */
    val analytics: FirebaseAnalytics get() = firebaseAnalytics.value

    /**
     * Логирует событие с заданным именем и параметрами.
     *
     * @param eventName Имя события.
     * @param map Параметры события в виде HashMap.
     * @param b Значение boolean (на лог не влияет).
     */
    fun logEvent(eventName: String, map: HashMap<String?, String?>?, b: Boolean) {
        // There is no try/catch here, unlike the other loggers, so exceptions reach the caller. A
        // null map sends an empty Bundle.
        val parameters = Bundle()
        map?.entries?.forEach { (key, value) ->
            parameters.putString(key, value)
        }
        analytics.logEvent(eventName, parameters)
    }
}
