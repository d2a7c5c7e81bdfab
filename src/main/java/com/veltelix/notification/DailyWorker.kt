/*
 * Posts one scheduled daily notification and then queues the next one, forming a repeating chain
 * of one-time WorkManager jobs. Scheduler.scheduleWork picks the next slot from the config and
 * enqueues a DailyWorker with that slot's id and an icon id as input data. doWork reads the config
 * JSON from shared preferences and finds that slot. It then logs analytics, builds a launch intent
 * and a notification, posts it if permitted, and calls scheduleWork again. The config must be
 * stored in preferences before the chain starts, and each REPLACE enqueue drops any pending run.
 */
package com.veltelix.notification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.bumptech.glide.Glide
import com.car.sound.engines.simulator.driving.R
import com.google.gson.Gson

import kotlinx.coroutines.delay

import analytics.AnalyticsLogger

import helper.NotificationConfigOwner
import helper.NotificationImageUtils

import java.util.Calendar
import java.util.concurrent.TimeUnit

class DailyWorker(
    ctx: Context, params: WorkerParameters
) : CoroutineWorker(ctx, params) {

    /**
     * Shared-preferences holder; each run rereads the config JSON through it, so changes to the
     * stored config apply from the next run on.
     */
    val preferences = NotificationConfigOwner(applicationContext)

    override suspend fun doWork(): Result {
        val notiConfigJson = preferences.sharedPreferences.getString(NotificationConfigOwner.KEY_NOTIFICATION_CONFIG, null)
        // A missing, blank or unparsable config gives null; a parse error is only printed.
        val config: NotificationConfig? = if (!notiConfigJson.isNullOrBlank()) {
            try {
                Gson().fromJson(notiConfigJson, NotificationConfig::class.java)
            } catch (e: kotlin.Exception) {
                e.printStackTrace()
                null
            }
        } else null

        // Returning here skips the rescheduling at the end, so the chain stops. The same holds for
        // the unknown-id return below and for the failure when no launch intent exists.
        if (config == null) {
            return Result.success()
        }

        val now = Calendar.getInstance()
        // Hour of the actual run, sent to analytics and the intent as a string, e.g. "20" for a
        // run at 20:05.
        val hour = now.get(Calendar.HOUR_OF_DAY)

        val noti_id = inputData.getString("noti_id")
        // Absent or non-Int values become -1, which later selects the default small icon.
        val small_icon_id = inputData.keyValueMap["small_icon_id"] as? Int ?: -1
        val noti = config.notifications.find { it.id == noti_id } ?: return Result.success()

        AnalyticsLogger.logEvent(
            applicationContext, event = "on_notification_showed", mapOf(
                "notification_time" to hour.toString()
            )
        )
        AnalyticsLogger.logEvent(
            applicationContext, event = "noti_send", mapOf(
                "id" to noti.id
            )
        )

        var bitmap: Bitmap? = null
        if (noti.extra?.containsKey("thumb_url") == true) {
            val thumbUrl = noti.extra?.get("thumb_url")
            if (!thumbUrl.isNullOrBlank()) {
                // get() blocks until Glide has loaded the image or failed. On failure bitmap stays
                // null, and the thumbnail falls back to the launcher foreground.
                try {
                    bitmap = Glide.with(
                        applicationContext
                    ).asDrawable().load(thumbUrl).submit().get().toBitmap()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        val packageManager: PackageManager = applicationContext.packageManager
        val intent = packageManager.getLaunchIntentForPackage(
            applicationContext.packageName
        ) ?: return Result.failure()
        intent.action = Intent.ACTION_VIEW
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Config extras are copied first, so the notification_time, id and tracking extras written
        // after them win over same-named keys.
        noti.extra?.forEach { (key, value) ->
            intent.putExtra(key, value)
        }
        intent.putExtra("notification_time", hour.toString())
        intent.putExtra("id", noti.id)
        intent.putExtra("tracking", config.enableTracking)


        val title = noti.title
        val message = noti.message
        val thumbnail = bitmap
        val notiId = noti.id.toInt()
        val showThumbnail = noti.showThumbnail


        val channelId = "common"
        val notificationManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.getSystemService(
                applicationContext, NotificationManager::class.java
            )
        } else null

        // The channel is created only on Android O and later and only when it is missing, so later
        // runs reuse it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager?.getNotificationChannel(
                channelId
            ) == null
        ) {
            val channelName = "General"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, channelName, importance)
            notificationManager?.createNotificationChannel(
                channel
            )
        }

        // The request code is the slot id, so runs for the same slot share one PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes its extras.
        val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, notiId, intent, flags
        )

        // set thumbnail
        var thumbnailBitmap: Bitmap? = null
        // With showThumbnail on, the downloaded image is used, or else the launcher foreground
        // mipmap if getIdentifier finds it (it returns 0 when it does not). With it off, no image
        // is shown.
        if (showThumbnail) {
            if (thumbnail != null) {
                thumbnailBitmap = NotificationImageUtils.prepare(thumbnail)
            } else {
                val resId = applicationContext.resources.getIdentifier(
                    "ic_launcher_foreground",
                    "mipmap",
                    applicationContext.packageName,
                )
                if (resId > 0) {
                    val drawableThumbnail =
                        BitmapFactory.decodeResource(
                            applicationContext.resources,
                            resId
                        )
                    thumbnailBitmap = NotificationImageUtils.prepare(drawableThumbnail)
                }
            }
        }

        // build the notification
        val notification = NotificationCompat.Builder(
            applicationContext, channelId
        ).apply {
            setSmallIcon(
                if (small_icon_id == -1) R.drawable.ic_new_notification else small_icon_id
            )

            // Without a picture the text can expand. With one, the picture becomes the big image,
            // and bigLargeIcon(null) hides the large icon in the expanded view.
            val notificationStyle =
                if (thumbnailBitmap == null) NotificationCompat.BigTextStyle()
                else NotificationCompat.BigPictureStyle().also {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        it.showBigPictureWhenCollapsed(true)  // fix luôn to
                    }
                    it.bigPicture(thumbnailBitmap)
                    it.bigLargeIcon(null as Bitmap?)
                }

            setStyle(notificationStyle)
            setContentTitle(title)
            setContentText(message)
            priority = NotificationCompat.PRIORITY_MAX
            setContentIntent(pendingIntent)
            setAutoCancel(true)
            thumbnailBitmap?.let { image ->
                setLargeIcon(image)
            }
        }

        // Without the permission nothing is posted, but the chain still continues with the
        // rescheduling below.
        if (ContextCompat.checkSelfPermission(
                applicationContext, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) NotificationManagerCompat.from(applicationContext).apply {
            // Posting ids come from the truncated clock, not the slot id. A run therefore does not
            // update a notification left by an earlier run of the same slot, unless the truncated
            // values happen to match.
            val postId = System.currentTimeMillis().toInt()
            notify(postId, notification.build())
        }

        // The next slot is chosen from the clock read after this pause. Because scheduleWork needs
        // a strictly later minute within the same hour, the slot that just fired is not picked
        // again.
        delay(2000L)
        Scheduler.scheduleWork(applicationContext, config, small_icon_id)

        return Result.success()
    }

    object Scheduler {
        /**
         * Picks the first slot after now in sorted order, or else wraps to the earliest slot, and
         * enqueues a run delayed until that time. Example: at 12:10 with slots 9:00, 12:30 and
         * 20:00, the 12:30 slot wins and the delay is about 20 minutes.
         */
        fun scheduleWork(
            context: Context, notificationConfig: NotificationConfig, smallIconId: Int
        ) {
            val currentTimer = Calendar.getInstance()
            val triggerTimer = Calendar.getInstance()
            // By hour, then minute, so the earlier of two slots in one hour comes first.
            val notifications = notificationConfig.notifications.sortedBy { it.hourOfDay * 60 + (it.minOfHour ?: 0) }
            val hour = currentTimer.get(Calendar.HOUR_OF_DAY)
            val min = currentTimer.get(Calendar.MINUTE)
            var selectedNotification: Notification? = null

            for (noti in notifications) {
                // The same hour needs a later minute: at 12:30 a 12:30 slot is skipped and 20:00
                // is taken.
                if (noti.hourOfDay == hour && (noti.minOfHour ?: 0) > min) {
                    selectedNotification = noti
                    break
                } else if (noti.hourOfDay > hour) {
                    selectedNotification = noti
                    break
                }
            }

            // With no slot left today, the earliest slot is used; an empty list enqueues nothing
            // and ends the chain.
            if (selectedNotification == null) {
                selectedNotification = notifications.firstOrNull()
                if (selectedNotification == null) return
            }

            triggerTimer.set(Calendar.HOUR_OF_DAY, selectedNotification.hourOfDay)
            triggerTimer.set(Calendar.MINUTE, selectedNotification.minOfHour ?: 0)
            triggerTimer.set(Calendar.SECOND, 0)

            // Example: at 21:00 the wrap picks 9:00 on today's date, which is already past, so 24
            // hours are added. That gives tomorrow 9:00, about 12 hours away.
            if (triggerTimer.before(currentTimer)) {
                triggerTimer.add(Calendar.HOUR_OF_DAY, 24)
            }

            val delayMillis = triggerTimer.timeInMillis - currentTimer.timeInMillis
            Log.d("TAG::", "scheduleWork: ${(delayMillis / 1000 / 60)} minute")

            // These keys are the ones doWork reads back from inputData.
            val data = Data.Builder().putAll(
                mapOf(
                    "noti_id" to selectedNotification.id,
                    "small_icon_id" to smallIconId
                )
            ).build()

            val workRequest = OneTimeWorkRequest.Builder(
                DailyWorker::class.java
            ).setInitialDelay(delayMillis, TimeUnit.MILLISECONDS).setInputData(data)
                .addTag("TAG_OUTPUT").build()

            // Unique work under the name that Home cancels, so a new schedule replaces the old one.
            WorkManager.getInstance(context)
                .enqueueUniqueWork("DailyWorker", ExistingWorkPolicy.REPLACE, workRequest)
        }

    }
}
