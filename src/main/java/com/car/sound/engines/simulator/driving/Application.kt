/*
 * Runs once at process start and wires the global services in a fixed order. It starts the Koin
 * container, initializes Firebase and loads Remote Config defaults, installs the ad settings
 * object, then activates AppMetrica. AppsFlyer attribution and ad-revenue tracking start only when
 * those settings supply a dev key. On Android O and later it finally registers a notification
 * channel.
 */
package com.car.sound.engines.simulator.driving

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import appmodules.appModule
import com.appsflyer.AppsFlyerLib
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import settings.AdSettingsHolder
import notification.NotificationChannels
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.dsl.KoinAppDeclaration
import settings.AdSettings
import tracking.ConversionListener

class Application : android.app.Application() {
    override fun onCreate() {
        super.onCreate()

        // The shared instance may be started only once; a second start throws.
        val appDeclaration: KoinAppDeclaration = {
            // The Android context is declared before the app module, so its definitions can
            // resolve the application context.
            androidContext(this@Application)
            modules(appModule)
        }
        GlobalContext.startKoin(appDeclaration)
        FirebaseApp.initializeApp(this)
        // The returned Task is not awaited, so startup carries on while the bundled XML defaults
        // are applied in the background.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)

        // Must be assigned before `AdSettings.getInstance()` below, which would throw
        // NullPointerException if this moved later.
        AdSettingsHolder.instance = AdSettings()
        val appMetricaConfig = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
        AppMetrica.activate(applicationContext, appMetricaConfig)

        val settings = AdSettings.getInstance()
        val devKey = settings.dev_key
        // Without a dev key, every AppsFlyer call is skipped, including ad-revenue tracking.
        if (devKey != null) {
            // The same aDebug flag is handed to ConversionListener and to the SDK's debug logging
            // below.
            AppsFlyerLib.getInstance().init(devKey, ConversionListener(settings.aDebug), this)
            AppsFlyerLib.getInstance().start(this)
            AppsFlyerLib.getInstance().setDebugLog(settings.aDebug)
            AppsFlyerAdRevenue.initialize(AppsFlyerAdRevenue.Builder(this).build())
        }

        // Notification channels exist only from API 26, so older releases skip channel creation
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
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
