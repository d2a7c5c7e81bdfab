/*
 * Covers the app's notifications: the daily WorkManager job that Home schedules from a Firebase
 * Remote Config value, the notification the worker posts and its tap, the fixed notification's
 * intent, and pushed messages. dailyWork reads the unique work named DailyWorker, so it sees
 * whatever the started app enqueued or cancelled. Config changes are set as in-app defaults. The
 * app is then taken to settings and back, so that Home is shown again after the new value is in
 * place.
 */
package com.car.sound.engines.simulator.driving

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.car.sound.engines.simulator.driving.AppTestSupport.click
import com.car.sound.engines.simulator.driving.ui.activity.MainActivity
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.veltelix.analytics.notification.VeltelixFirebaseMessagingService
import com.veltelix.notification.DailyWorker
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class NotificationsTest : AppTest() {
    /**
     * This is a getter, so each use reads the Application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * get() blocks until WorkManager answers the query.
     */
    private fun dailyWork() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("DailyWorker").get()

    @Test
    fun homeSchedulesTheDailyNotificationAndAnEmptyConfigCancelsIt() {
        val activity = AppTestSupport.startApp()
        assertEquals(WorkInfo.State.ENQUEUED, dailyWork().single().state)

        // The notification config is set to an empty value. Once Home shows again, every
        // DailyWorker entry must be cancelled.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("car_simulator_notification" to ""))
        click(activity.findViewById<android.view.View>(R.id.btn_setting))
        AppTestSupport.shown<androidx.fragment.app.Fragment>(activity, R.id.settingFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        AppTestSupport.shown<androidx.fragment.app.Fragment>(activity, R.id.homeFragment)
        assertTrue(dailyWork().all { it.state == WorkInfo.State.CANCELLED })
    }

    @Test
    fun theEarlierOfTwoSlotsInOneHourComesFirst() {
        val activity = AppTestSupport.startApp()
        // The next hour, wrapped past midnight: at 23:40 it is 0.
        val hour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) % 24
        // Two slots in that hour are listed with 45 before 15. The single enqueued job must be the
        // one at 15.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("car_simulator_notification" to
            """{"notifications":[{"id":"1","hour_of_day":$hour,"min_of_hour":45},{"id":"2","hour_of_day":$hour,"min_of_hour":15}]}"""))
        click(activity.findViewById<android.view.View>(R.id.btn_setting))
        AppTestSupport.shown<androidx.fragment.app.Fragment>(activity, R.id.settingFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        AppTestSupport.shown<androidx.fragment.app.Fragment>(activity, R.id.homeFragment)
        val delay = dailyWork().single { it.state == WorkInfo.State.ENQUEUED }.initialDelayMillis
        // Adding the initial delay to now must land on the slot. Because the slot is at most about
        // two hours away, the millisecond delay fits in an Int. For example, at 10:20 the hour is
        // 11, the delay is about 55 minutes, and the result is 11:15.
        val at = Calendar.getInstance().apply { add(Calendar.MILLISECOND, delay.toInt()) }
        assertEquals(hour to 15, at.get(Calendar.HOUR_OF_DAY) to at.get(Calendar.MINUTE))
    }

    @Test
    fun theWorkerPostsTheNotificationWhoseTapOpensTheApp() {
        AppTestSupport.startApp()
        // The notification permission is granted so that the worker's notification can be posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val executor = Executors.newSingleThreadExecutor()
        // The worker is built and run directly, not through WorkManager: attempt 1, generation 0,
        // a single-thread executor, and a factory that creates nothing. The two final lambdas are
        // the progress and foreground updaters; they throw, so a passing run shows that doWork
        // used neither.
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.Builder().putString("noti_id", "2").build(), emptyList(),
            WorkerParameters.RuntimeExtras(), 1, 0, executor, Dispatchers.Default,
            WorkManagerTaskExecutor(executor), object : WorkerFactory() {
                override fun createWorker(c: Context, name: String, p: WorkerParameters) = null
            },
            { _, _, _ -> throw UnsupportedOperationException() },
            { _, _, _ -> throw UnsupportedOperationException() },
        )
        // The input asks for notification 2. doWork is a suspend call, hence runBlocking.
        runBlocking { DailyWorker(app, parameters).doWork() }

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Engine sounds", shadowOf(posted).contentTitle)
        // The tap is replayed by starting MainActivity with the pending intent's saved intent.
        // That start must log a click_time_noti analytics event.
        val tap = shadowOf(posted.contentIntent).savedIntent
        Robolectric.buildActivity(MainActivity::class.java, tap).setup()
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("click_time_noti") })
    }

    @Test
    fun theFixedNotificationOfAnUnknownFeatureStillOpensHome() {
        // 99 matches no feature. startApp returns only once Home is shown, so reaching Home is the
        // whole check.
        AppTestSupport.startApp(Intent(app, MainActivity::class.java).putExtra("feature_id_from_persistent_notification", 99))
    }

    @Test
    fun aPushedMessageWithABodyIsPostedAndOneWithoutIsNot() {
        val service = Robolectric.buildService(VeltelixFirebaseMessagingService::class.java).create().get()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A message with only a title posts nothing.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("gcm.notification.title", "Only a title") }))
        assertEquals(0, shadowOf(manager).allNotifications.size)
        // With a body, the notification is posted under the Update title, with the body as its
        // text.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("gcm.notification.body", "New cars!") }))
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Update", shadowOf(posted).contentTitle)
        assertEquals("New cars!", shadowOf(posted).contentText)
    }
}
