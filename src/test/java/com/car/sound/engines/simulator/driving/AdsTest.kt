/*
 * Robolectric tests of the ad flows. Two tests start the full app through AppTestSupport: one
 * checks that a feature tap on home reaches its screen, the other that home's banner and native
 * slot hide when there is no ad. The other tests build an AdConfig, write it into AdConfigHolder
 * and then construct a loader. They check that the caller's continuation runs and which units or
 * keys stay marked as loading.
 */
package com.car.sound.engines.simulator.driving

import ads.management.AdLoadCallback
import ads.management.InterstitialLoader
import ads.management.NativeLoader
import ads.management.RewardedLoader
import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.veltelix.ads.NativeAdView
import config.AdTemplateConfig
import contracts.NativeAdProvider
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.car.sound.engines.simulator.driving.data.model.Feature
import com.car.sound.engines.simulator.driving.ui.fragment.HomeFragment
import adconfig.AdConfig
import adconfig.AdConfigHolder
import adconfig.AdPlacement
import adconfig.ConfigEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest : AppTest() {
    @Test
    fun aFeatureTapGoesThroughTheInterstitialToItsScreen() {
        val activity = AppTestSupport.startApp()
        val home = AppTestSupport.shown<HomeFragment>(activity, R.id.homeFragment)
        // Its navigateId is the destination the click must reach.
        val feature = Feature.entries[1]
        val nav = AppTestSupport.navController(activity)
        val list = home.requireView().findViewById<RecyclerView>(R.id.rv_feature)!!
        // Row 0 is the native_home ad; row 1 is the second feature.
        list.scrollToPosition(1)
        // A second lets the list lay out again, and passes the rows' 500 ms tap debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // findViewHolderForAdapterPosition returns null for rows that are not laid out; the scroll
        // and idle above get row 1 bound.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Passes once the nav controller reaches the feature's destination.
        AppTestSupport.idleUntil { nav.currentDestination?.id == feature.navigateId }
    }

    @Test
    fun homesBannerAndNativeSlotsHideWithNoAdToShow() {
        val activity = AppTestSupport.startApp()
        val view = AppTestSupport.shown<HomeFragment>(activity, R.id.homeFragment).requireView()
        val banner = view.findViewById<View>(R.id.banner)!!
        // Row 0 of the feature list is the native ad row; its first child is the view that must
        // hide.
        val nativeRow = view.findViewById<RecyclerView>(R.id.rv_feature)!!.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        // Waits rather than asserting at once, because hiding follows the outcome of the ad load.
        AppTestSupport.idleUntil { banner.visibility == View.GONE && nativeRow.getChildAt(0).visibility == View.GONE }
    }

    private fun loader(enabled: Boolean): InterstitialLoader {
        // Replaces the whole config: one full_home placement pointing at unit "full", which has a
        // single admob entry.
        AdConfigHolder.getInstance(activity).config = AdConfig().apply {
            placements = mapOf("full_home" to AdPlacement().apply { this.enabled = enabled; unit = "full" })
            units = mapOf("full" to listOf(ConfigEntry().apply { network = "admob"; id = "unit" }))
        }
        return InterstitialLoader(activity)
    }

    /**
     * Built without setup, so no lifecycle callback runs; it serves only as a context and host.
     */
    private val activity: Activity by lazy { Robolectric.buildActivity(Activity::class.java).get() }

    @Test
    fun aDisabledPlacementGoesOnAtOnceWithoutALoad() {
        val loader = loader(enabled = false)
        var ran = false
        // The continuation must run before show returns, as the assert right after needs.
        loader.show(activity, "full_home", true) { ran = true }
        assertTrue(ran)
        assertTrue(loader.loadingUnits.isEmpty())
    }

    @Test
    fun withinTheIntervalNoAdIsLoadedAndTheFlowGoesOn() {
        val loader = loader(enabled = true)
        var runs = 0
        // A show just now puts the next call inside the minimum interval.
        loader.lastShowTime = System.currentTimeMillis()
        loader.show(activity, "full_home", true) { runs++ }
        assertTrue(loader.loadingUnits.isEmpty())
        // Past the interval the placement's unit is reloaded for next time; the flow still goes on.
        loader.lastShowTime = 0
        loader.show(activity, "full_home", true) { runs++ }
        // Only the second call started a load, and only of unit "full".
        assertEquals(setOf("full"), loader.loadingUnits)
        assertEquals(2, runs)
    }
    @Test
    fun aNativeRetryCutShortByTheActivitysEndFailsTheLoad() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        AdConfigHolder.getInstance(host.get()).config = AdConfig().apply {
            // A 5 s retry delay keeps the retry pending when the activity is destroyed.
            nativeSettings = AdConfig.Retry().apply { retryDelay = 5000 }
            placements = mapOf("native_home" to AdPlacement().apply { enabled = true; unit = "native" })
            units = mapOf("native" to listOf(ConfigEntry().apply { network = "admob"; id = "unit" }))
        }
        val loader = NativeLoader(host.get())
        var failed = false
        loader.loadNative(host.get(), "native_home", object : AdLoadCallback<NativeAdProvider> {
            override fun onSuccess(data: NativeAdProvider) {}
            override fun onFailed(e: NullPointerException) { failed = true }
        })
        // Runs the first load attempt, leaving the unit marked as loading.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf("native"), loader.loadingUnits)
        // Ending the lifecycle must report failure and clear the loading set.
        host.pause().stop().destroy()
        assertTrue(failed)
        assertTrue(loader.loadingUnits.isEmpty())
    }

    @Test
    fun withNoPrimaryNativeTheBackupIsShownOnce() {
        val activity = AppTestSupport.startApp()
        val home = AppTestSupport.shown<HomeFragment>(activity, R.id.homeFragment)
        AdConfigHolder.getInstance(activity).config = AdConfig().apply {
            placements = mapOf(
                "native_home" to AdPlacement().apply { enabled = true; unit = "native" },
                "native_backup" to AdPlacement().apply { enabled = true; unit = "backup" })
        }
        val loader = NativeLoader(activity).apply { backupUnit = "native_backup" }
        var shown = 0
        // A ready ad is placed straight into the cache under the backup unit; its bind counts the
        // shows.
        loader.nativeAds["backup"] = object : NativeAdProvider { override fun bindView(view: NativeAdView) { shown++ } }
        // No ad is cached for "native", so only the backup can bind; exactly one bind is expected.
        loader.showNativeInternal(home, null, "native_home", NativeAdView(activity), false)
        assertEquals(1, shown)
    }

    @Test
    fun aRewardedUnitWithNoIdFailsAndTheFlowGoesOn() {
        AdConfigHolder.getInstance(activity).config = AdConfig().apply {
            placements = mapOf("reward_car" to AdPlacement().apply { enabled = true; unit = "reward" })
            // Gson leaves id unset, since the JSON has no id key.
            units = mapOf("reward" to listOf(Gson().fromJson("""{"network":"admob","unit":null}""", ConfigEntry::class.java)))
        }
        val loader = RewardedLoader(activity)
        var ran = false
        loader.loadAd(activity, "reward_car") { ran = true }
        assertTrue(ran)
        // A failed load must not leave the placement key marked as loading.
        assertTrue(loader.loadingKeys.isEmpty())
    }

    @Test
    fun aTemplatesTextColourColoursTheNativeAdsTexts() {
        val view = NativeAdView(activity)
        // The ad argument is null; only the template's styling applies.
        view.showAd(AdPlacement().apply { templateConfig = AdTemplateConfig().apply { textColor = "#FF0000" } }, null)
        // The headline, secondary and body texts all take #FF0000, which equals Color.RED.
        assertEquals(listOf(Color.RED, Color.RED, Color.RED),
            listOf(view.headlineView, view.secondaryView, view.bodyView).map { it!!.currentTextColor })
    }
}
