/*
 * Robolectric tests of what the app shows once started. The first test lets the splash move on to
 * Home. It checks that the first feature's name heads the screen and that the list rows hold the
 * other names, in enum order. The second test checks that back on Home closes the activity.
 */
package com.car.sound.engines.simulator.driving

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.car.sound.engines.simulator.driving.data.model.Feature
import com.car.sound.engines.simulator.driving.ui.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    @Test
    fun splashGoesOnToHomeWithTheFeatureList() {
        val activity = AppTestSupport.startApp()
        val home = AppTestSupport.shown<HomeFragment>(activity, R.id.homeFragment).requireView()
        // Names in `Feature.entries` order, read from their string resources.
        val names = Feature.entries.map { activity.getString(it.nameFeature) }
        // The first feature heads the screen; the others are the list's rows, beside its ad row.
        assertEquals(names.first(), home.find<TextView>(R.id.tv_feature_1).text.toString())
        val list = home.find<RecyclerView>(R.id.rv_feature)
        // Rows without a label, such as the ad row, give null and are dropped. Five rows with one
        // ad row give four names.
        val rows = (0 until list.adapter!!.itemCount).mapNotNull { position ->
            ScreenClicks.row(list, position).findViewById<TextView>(R.id.label_text)?.text?.toString()
        }
        // Order counts: the rows must match the feature names after the first, one for one.
        assertEquals(names.drop(1), rows)
    }

    @Test
    fun backOnHomeLeavesTheApp() {
        val activity = AppTestSupport.startApp()
        activity.onBackPressedDispatcher.onBackPressed()
        // Back on Home must finish the activity, not go to another screen.
        assertTrue(activity.isFinishing)
    }
}
