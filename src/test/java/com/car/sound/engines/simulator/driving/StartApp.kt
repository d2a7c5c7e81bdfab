package com.car.sound.engines.simulator.driving

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: the app starts under Robolectric from its manifest, the splash runs
 * to its end, and the screen shown is printed and saved as target/screen.png. Not part of the
 * test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {
    @Test
    fun start() {
        val activity = AppTestSupport.startApp()
        // Glide decodes the pictures in the background; they are let in before the picture is taken.
        val end = System.currentTimeMillis() + 2000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val screen = AppTestSupport.currentFragment(activity)!!
        println("Screen shown: ${screen.javaClass.simpleName} (${AppTestSupport.navController(activity).currentDestination})")
        val view = activity.window.decorView
        // The size is at least 1 px, as createBitmap throws on a zero width or height.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory; the target folder must exist.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture saved: target/screen.png")
    }
}
