/*
 * Robolectric tests of the wallpaper screens and of the view model behind the detail pager.
 * WallpaperHost is put in front of Glide's own loaders, so images at the test host load as a blank
 * bitmap without network. openFirstWallpaper walks from Home to the first wallpaper's detail
 * screen. apply taps Apply and then one of the dialog's buttons. The lock and home test resets
 * both screens before each pass. The pager test needs no screen at all.
 */
package com.car.sound.engines.simulator.driving

import android.app.WallpaperManager
import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import app.dialog.WallpaperOptionDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.car.sound.engines.simulator.driving.AppTestSupport.idleUntil
import com.car.sound.engines.simulator.driving.AppTestSupport.shown
import com.car.sound.engines.simulator.driving.ScreenClicks.row
import com.car.sound.engines.simulator.driving.AppTestSupport.click
import com.car.sound.engines.simulator.driving.data.model.Feature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import viewmodel.CarWallpaperViewModel
import app.content.source.CarWallpaperSource

@RunWith(RobolectricTestRunner::class)
class WallpaperTest : AppTest() {
    /** The wallpaper host cannot be reached from here: the test serves its images as a 40×80 picture. */
    private class WallpaperHost : ModelLoader<GlideUrl, Bitmap>, ModelLoaderFactory<GlideUrl, Bitmap>, DataFetcher<Bitmap> {
        /**
         * Only URLs under the test host's prefix are taken; any other URL falls through to the
         * loaders behind it.
         */
        override fun handles(model: GlideUrl) = model.toStringUrl().startsWith("https://data.example/")
        /**
         * The URL itself is the cache key, and this same object serves as the fetcher.
         */
        override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) =
            ModelLoader.LoadData(ObjectKey(model), this)
        /**
         * The factory returns this one instance for every request, so it keeps no state per load.
         */
        override fun build(factory: MultiModelLoaderFactory) = this
        override fun teardown() {}
        /**
         * Answers at once on the calling thread with a new 40×80 bitmap each time.
         */
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) =
            callback.onDataReady(Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888))
        override fun cleanup() {}
        override fun cancel() {}
        override fun getDataClass() = Bitmap::class.java
        override fun getDataSource() = DataSource.LOCAL
    }

    /** Home → wallpapers → the first: its detail screen. */
    private fun openFirstWallpaper(): Fragment {
        val activity = AppTestSupport.startApp()
        val host = WallpaperHost()
        // Prepending puts this loader ahead of Glide's own ones. It must happen before the
        // wallpaper list opens, or the first images are requested the usual way.
        Glide.get(activity).registry.prepend(GlideUrl::class.java, Bitmap::class.java, host)
        ScreenClicks.openFeature(activity, Feature.CAR_WALLPAPER)
        val list = shown<Fragment>(activity, R.id.carListWallpaperFragment)
        // Taps row 0 of the wallpaper list once the list has laid it out.
        click(row(list.requireView().find(R.id.recycler_view), 0))
        return shown(activity, R.id.carDetailWallpaperFragment)
    }

    /** Apply → the dialog's [button]. */
    private fun apply(detail: Fragment, button: Int) {
        click(detail.requireView().find(R.id.btn_apply))
        // `single()` throws unless exactly one option dialog is attached to the detail screen.
        val dialog = detail.childFragmentManager.fragments.filterIsInstance<WallpaperOptionDialog>().single()
        click(dialog.requireView().find(button))
    }

    @Test
    fun lockAndHomeEachGetTheWallpaperAlone() {
        val detail = openFirstWallpaper()
        val manager = WallpaperManager.getInstance(detail.requireContext())
        // Both screens start blank each time: the button's screen gets the wallpaper, the other stays blank.
        val blank = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        for ((button, screen, other) in listOf(
            Triple(R.id.btn_lock, WallpaperManager.FLAG_LOCK, WallpaperManager.FLAG_SYSTEM),
            Triple(R.id.btn_home, WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK),
        )) {
            // Both screens are set to the same blank bitmap at the start of each pass, so the
            // previous pass's wallpaper cannot satisfy this one.
            manager.setBitmap(blank, null, true, WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)
            apply(detail, button)
            // The comparison is by identity: it waits until the chosen screen holds any bitmap
            // other than the blank instance.
            idleUntil { shadowOf(manager).getBitmap(screen) !== blank }
            // The other screen must still hold that very blank instance, not merely an equal
            // bitmap.
            assertSame(blank, shadowOf(manager).getBitmap(other))
        }
    }

    @Test
    fun theDetailPagerStartsWithTheOpenedWallpaper() {
        // Builds the view model on a wallpaper source directly, with no activity.
        val viewModel = CarWallpaperViewModel(CarWallpaperSource())
        // With no argument, the view model loads every wallpaper in the source's order.
        viewModel.loadWallpapers()
        val all = viewModel.source.value!!
        val last = all.last()
        // Loading again from the last wallpaper must put it first, so the pager opens on it.
        viewModel.loadWallpapers(last)
        val pages = viewModel.source.value!!
        assertEquals(last, pages.first())
        assertEquals(all.toSet(), pages.toSet())
        // The same set and the same size mean no wallpaper is dropped or repeated. For a, b, c
        // opened at c, pages start with c and hold three items: a, b and c.
        assertEquals(all.size, pages.size)
    }
}
