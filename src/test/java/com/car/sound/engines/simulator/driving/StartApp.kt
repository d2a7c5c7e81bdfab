package com.car.sound.engines.simulator.driving

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: the app starts under Robolectric from its manifest, the splash runs
 * to its end, and the screen shown is printed and saved as target/screen.png. Not part of the
 * test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = AppTestSupport.startApp()
        val screen = AppTestSupport.currentFragment(activity)!!
        println("Screen shown: ${screen.javaClass.simpleName} (${AppTestSupport.navController(activity).currentDestination})")
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture saved: target/screen.png")
    }
}
