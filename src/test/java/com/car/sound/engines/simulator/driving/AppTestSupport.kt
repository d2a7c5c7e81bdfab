package com.car.sound.engines.simulator.driving

import android.content.Intent
import android.os.Looper
import ads.management.AdController
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import com.car.sound.engines.simulator.driving.ui.activity.MainActivity
import adconfig.AdConfigHolder
import org.junit.After
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The tests' base: each test gets a fresh app process, as Robolectric gives it a fresh
 * Application; the Koin instance that Application starts is process-wide, so it is stopped after.
 */
abstract class AppTest {
    @After
    fun stopApp() {
        stopKoin()
        // The ads' singletons hold the process's context: a fresh app gets fresh ones.
        AdController.instance = null
        AdConfigHolder.instance = null
    }
}

/** Starts the app as Android does and drives it the way a person would. */
object AppTestSupport {
    /** Runs the main looper, and lets background work post back, until the condition holds. */
    fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // The deadline is in real time because background work runs on real threads, not on the
        // looper's clock.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // A stuck condition fails the test with "timed out" instead of returning quietly.
            check(System.currentTimeMillis() < end) { "timed out" }
            // The short sleep gives background threads time to post their results.
            Thread.sleep(10)
        }
    }

    /** A person's tap: time passes first (the app drops taps less than 500 ms apart), then it is handled. */
    fun click(view: View?) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // performClick returns false when no listener handles the tap, so a dead button fails
        // here.
        check(view!!.performClick()) { "nothing handles a tap on $view" }
        // Runs what the tap posted, such as a navigation.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun navController(activity: MainActivity): NavController =
        Navigation.findNavController(activity, R.id.nav_host_fragment)

    /** MainActivity from the launcher (or the intent), with the splash run to its end: Home is shown. */
    fun startApp(intent: Intent? = null): MainActivity {
        // Android creates the manifest's content providers before any activity; Robolectric does
        // not, so the one that starts WorkManager is created here. The start-up and WorkManager
        // singletons outlive a test's Application: they are cleared so that this app gets its own.
        for ((type, field) in listOf(AppInitializer::class.java to "sInstance",
            WorkManagerImpl::class.java to "sDelegatedInstance", WorkManagerImpl::class.java to "sDefaultInstance")) {
            // These fields are static, so null is passed as the target.
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.car.sound.engines.simulator.driving.androidx-startup")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Home's view is waited for as well: the destination can change before the fragment has a
        // view.
        idleUntil { navController(activity).currentDestination?.id == R.id.homeFragment && currentFragment(activity)?.view != null }
        return activity
    }

    /**
     * The nav host's primary child fragment is the screen on top.
     */
    fun currentFragment(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment

    /** Waits until the screen with the destination id is shown and returns it. */
    fun <T : Fragment> shown(activity: MainActivity, destination: Int): T {
        idleUntil { navController(activity).currentDestination?.id == destination && currentFragment(activity)?.view != null }
        // Because of erasure, a wrong T fails where the caller uses the result, not here.
        @Suppress("UNCHECKED_CAST")
        return currentFragment(activity) as T
    }
}
