package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Only builds the channel; it must be registered with NotificationManager to take effect.
 */
object NotificationChannels {
    /** The channel that the daily notifications are posted on. */
    @RequiresApi(Build.VERSION_CODES.O)
    fun create() = NotificationChannel("common", "General", NotificationManager.IMPORTANCE_HIGH)
}
