/*
 * Hosts the app's navigation graph and lets other screens return to the home fragment through
 * navigateToHome. onCreate looks up the NavHostFragment to get the NavController, then logs an
 * analytics event if the launch intent carries an "id" extra. onPause and onResume both create the
 * shared AdController singleton if it is still missing, then pass the lifecycle event to
 * IronSource.
 */
package com.car.sound.engines.simulator.driving.ui.activity

import analytics.AnalyticsLogger
import android.os.Bundle
import ads.management.AdController
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.car.sound.engines.simulator.driving.R
import com.ironsource.mediationsdk.IronSource
import navigation.HomeNavigator
import tasks.BaseActivity

class MainActivity: BaseActivity(), HomeNavigator {

    /**
     * Set only when the host fragment lookup in onCreate succeeds; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    override fun navigateToHome() {
        navController.navigate(R.id.homeFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // If the fragment is missing or is not a NavHostFragment, the cast throws; the stack trace
        // is printed and onCreate goes on without setting navController.
        try {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            navController = navHostFragment.navController
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Only the presence of the "id" extra matters here, not its value.
        if (intent.getStringExtra("id") != null) {
            AnalyticsLogger
                .logEvent(this@MainActivity, "click_time_noti")
        }
    }
    override fun onPause() {
        super.onPause()
        // Make sure the shared ad controller exists before forwarding the lifecycle event
        if (AdController.getInstance() == null) {
            AdController.setInstance(AdController(this))
        }
        AdController.getInstance()!!
        IronSource.onPause(this)

    }

    override fun onResume() {
        super.onResume()
        // This repeats the check in onPause, so the singleton is created by whichever of the two
        // callbacks runs first.
        if (AdController.getInstance() == null) {
            AdController.setInstance(AdController(this))
        }
        AdController.getInstance()!!
        IronSource.onResume(this)
    }
}
