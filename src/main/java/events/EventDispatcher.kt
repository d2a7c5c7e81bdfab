package events

import android.content.Context
import java.util.HashMap
import settings.AdSettings

/**
 * Диспетчер событий для различных аналитических систем (AppMetrica, Facebook, Firebase).
 * @param context [Context] — Контекст приложения, передаваемый для инициализации логгеров.
 */
class EventDispatcher(val context: Context) {

    /** Логгер для Firebase, лениво инициализируется. */
    val firebaseLoggerLazy = lazy { FirebaseLogger(context) }

    /**
     * Получить логгер Firebase, инициализировать при первом вызове.
     * @return [FirebaseLogger] — Логгер Firebase.
     */
    val firebaseLogger: FirebaseLogger get() = firebaseLoggerLazy.value

    /** Логгер для AppMetrica, лениво инициализируется. */
    val appMetricaLogger = lazy { AppMetricaLogger() }

    /** Логгер для Facebook, лениво инициализируется. */
    val facebookLogger = lazy { FacebookLogger(context) }
    /**
     * Отправить событие во все доступные аналитические системы.
     * @param eventName [String] — Название события.
     * @param arg [HashMap] — Аргументы события.
     * @param loginMode [Boolean] — Разрешает отправку события в AppMetrica.
     */
    fun dispatchEvent(eventName: String, arg: HashMap<String?, String?>?, loginMode: Boolean) {
        // Firebase is logged first and unconditionally. FirebaseLogger does not catch, so a
        // failure there stops AppMetrica and Facebook logging for this event.
        firebaseLogger.logEvent(eventName, arg, false)  // Лог в Firebase
        // Throws NullPointerException when AdSettingsHolder.instance is unset, after Firebase has
        // already received the event.
        val settings = AdSettings.getInstance()

        // Если задан ключ AppMetrica и loginMode = true, то лог в AppMetrica
        if (settings.appMetricaKey?.isNullOrEmpty() == false && loginMode) {
            appMetricaLogger.value.logEvent(eventName, arg, false)
        }

        // Facebook receives the event regardless of loginMode.
        facebookLogger.value.logEvent(eventName, arg, false)  // Лог в Facebook
    }

}
