package events

import io.appmetrica.analytics.AppMetrica
import java.util.HashMap

/**
 * Отправка событий в AppMetrica.
 */
class AppMetricaLogger {
    /**
     * Логирует событие с названием [eventName] и параметрами [map].
     * @param eventName Название события.
     * @param map Параметры события (ключ-значение).
     * @param flag Дополнительный флаг (на лог не влияет).
     */
    fun logEvent(eventName: String, map: HashMap<String?, String?>?, flag: Boolean) {
        try {
            // A null map sends the event without parameters. Exceptions are printed, not rethrown.
            AppMetrica.reportEvent(eventName, if (map != null) map.toMap() else null)
        } catch (throwable: Exception) {
            throwable.printStackTrace()
        }
    }
}
