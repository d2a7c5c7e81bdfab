package app.ads2

import android.content.Context
import java.util.concurrent.ScheduledExecutorService

/**
 * Класс содержит инициализационный контекст SDK.
 * @param context Контекст приложения.
 * @param backgroundExecutor Служба фоновых задач.
 * @param sdkInitializer Инициализатор SDK.
 * @param tokenGenerator Генератор токенов.
 * @param identity Хэндлер для взаимодействия с идентификацией пользователя.
 */
class SdkContext(
    val context: Context,
    val backgroundExecutor: ScheduledExecutorService,
    val sdkInitializer: SdkInitializer,
    tokenGenerator: TokenGenerator,
    val identity: HandlerSupplier
)
