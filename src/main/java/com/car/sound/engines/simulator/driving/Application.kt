package com.car.sound.engines.simulator.driving

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.work.w_2
import com.appsflyer.AppsFlyerLib
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import core.LazyFactory
import errors.AlreadyStartedException
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import kotlin.jvm.internal.k_2
import network.AdNetwork
import notification.NotificationChannels
import notification.NotificationSetup
import registry.ItemRegistry
import settings.AdSettings
import tracking.ConversionListener
import app.ui.actions.UiActionHandler
import work.WorkDelegate

class Application : android.app.Application() {
    override fun onCreate() {
        super.onCreate()

        // The shared instance may be started only once; a second start throws.
        val appDeclaration = UiActionHandler(this, 0)
        // The lock makes the null check and the assignment of LazyFactory.current one step, so two
        // concurrent starts cannot both pass. The handler runs before initialize().
        synchronized(LazyFactory.lock) {
            val adNetwork = AdNetwork()
            if (LazyFactory.current != null) {
                throw AlreadyStartedException()
            }
            LazyFactory.current = adNetwork.instance
            appDeclaration.invoke(adNetwork)
            adNetwork.initialize()
        }

        // Must be assigned before line 44, which reads it with !! and would throw
        // NullPointerException if this moved later.
        k_2.b = AdSettings()
        val appMetricaConfig = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
        AppMetrica.activate(applicationContext, appMetricaConfig)

        val settings = k_2.b!!
        val devKey = settings.dev_key
        // With no dev key, AppsFlyer tracking and ad revenue setup are skipped.
        if (devKey != null) {
            AppsFlyerLib.getInstance().init(devKey, ConversionListener(settings.aDebug), this)
            AppsFlyerLib.getInstance().start(this)
            AppsFlyerLib.getInstance().setDebugLog(settings.aDebug)
            val builder = AppsFlyerAdRevenue.Builder(this)
            val afAdRevenue = builder.build()
            AppsFlyerAdRevenue.initialize(afAdRevenue)
        }
        w_2.j = WorkDelegate()
        // Reads the shared item list; the value itself is not used here.
        val items = ItemRegistry.items

        // Notification channels exist only from API 26 (O); the channel calls are not available
        // below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationSetup.prepare()
            val channel = NotificationChannels.create()
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }


    companion object {
        const val defaultCount = 0
    }

}
