/*
 * Turns each Firebase message that has a notification payload with a non-empty body into a local
 * notification that opens the app's launch activity when tapped. The launch activity class is
 * looked up through the package manager and wrapped in a PendingIntent. The notification is built
 * for the "Notification" channel, the channel is created on Android O and later, and then the
 * notification is posted. Messages with no notification payload or an empty body post nothing.
 */
package com.veltelix.analytics.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.car.sound.engines.simulator.driving.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import helper.NotificationHelper

class VeltelixFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Created on first use; only its context is read here.
     */
    private val lazyHelper by lazy { NotificationHelper(this) }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.notification != null) {
            val body = remoteMessage.notification?.body ?: ""
            // A missing title falls back to "Update", while a missing body becomes empty and is
            // skipped by the check below.
            val title = remoteMessage.notification?.title ?: "Update"
            // With a fixed id of 0, each new notification replaces the one already shown instead
            // of stacking.
            val notificationId: Int = 0
            if (body.isNotEmpty()) {
                val _context = lazyHelper.context
                val intent =
                    _context.packageManager.getLaunchIntentForPackage(_context.packageName)
                val component = intent?.component
                var restartActivityClass: Class<*>? = null
                if (component != null) {
                    val name = component.className
                    @Suppress("BlockingMethodInNonBlockingContext")
                    try {
                        // If the lookup fails, the error is only logged and restartActivityClass
                        // stays null.
                        restartActivityClass = Class.forName(name)
                    } catch (e: ClassNotFoundException) {
                        Log.e(
                            "Fail: ",
                            "Failed when resolving the restart activity class via getLaunchIntentForPackage, stack trace follows!",
                            e
                        )
                    }
                }


                val notificationIntent = Intent(_context, restartActivityClass)
                    .apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
                // FLAG_IMMUTABLE exists only from API 23, so older versions pass no flags.
                val intentFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.FLAG_IMMUTABLE
                } else 0
                val contentIntent = PendingIntent.getActivity(
                    _context, 0,
                    notificationIntent, intentFlag
                )

                val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

                // This channel id must match the channel created below, because on Android O and
                // later a notification sent to a missing channel is not shown.
                val builder = NotificationCompat.Builder(_context, "Notification")
                    .setContentTitle(title)
                    .setSmallIcon(R.drawable.ic_notification_black)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setSound(soundUri)
                    .setContentIntent(contentIntent)

                val notificationManager =
                    _context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

                // Channels are required from Android O onwards
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel(
                        "Notification",
                        "Notification",
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    // Runs on every message, before notify; creating a channel that already exists
                    // keeps that channel's existing importance.
                    notificationManager.createNotificationChannel(channel)
                }

                notificationManager.notify(notificationId, builder.build())
            }
        }
    }
}
