package com.car.sound.engines.simulator.driving

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.car.sound.engines.simulator.driving.data.model.Feature
import com.car.sound.engines.simulator.driving.ui.activity.MainActivity
import com.car.sound.engines.simulator.driving.ui.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    @Test
    fun splashGoesOnToHomeWithTheFeatureList() {
        val activity = AppTestSupport.startApp()
        val home = AppTestSupport.shown<HomeFragment>(activity, R.id.homeFragment)
        val list = home.requireView().findViewById<RecyclerView>(R.id.rv_feature)
        // The first feature heads the screen; the others are the list.
        assertEquals(Feature.entries.size - 1, list!!.adapter!!.itemCount)
    }

    @Test
    fun backOnHomeLeavesTheApp() {
        val activity = AppTestSupport.startApp()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aLaunchFromANotificationLogsItsClick() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("id", "1")
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("click_time_noti") })
    }
}
