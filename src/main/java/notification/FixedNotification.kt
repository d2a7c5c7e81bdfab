package notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.ui.activity.MainActivity

/**
 * The persistent ("fixed") notification: its text is the pair's first value, and a tap opens the
 * feature whose id is the second, through MainActivity's "feature_id_from_persistent_notification"
 * extra that Home reads.
 */
object FixedNotification {
    fun show(context: Context, feature: Pair<String, Int>) {
        val intent = Intent(context, MainActivity::class.java)
            .putExtra("feature_id_from_persistent_notification", feature.second)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The feature id is the request code, so each feature gets its own PendingIntent, with its
        // extras refreshed.
        val pendingIntent = PendingIntent.getActivity(
            context, feature.second, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        val notification = NotificationCompat.Builder(context, "common")
            .setSmallIcon(R.drawable.ic_new_notification)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(feature.first)
            .setOngoing(true)
            .setContentIntent(pendingIntent)
            .build()
        // A fixed id, so each call replaces the one notification.
        NotificationManagerCompat.from(context).notify(FIXED_NOTIFICATION_ID, notification)
    }

    private const val FIXED_NOTIFICATION_ID = 1001
}
