/*
 * Runs as a no-argument function that sets the bitmap on the screens chosen by mode, with the
 * backup flag on. An IOException is only printed. In either case it then posts to the UI thread to
 * dismiss the dialog and run onDone, so the dialog closes even when setting fails.
 */
package app.engine

import android.app.Activity
import android.app.ProgressDialog
import android.app.WallpaperManager
import android.graphics.Bitmap
import com.car.sound.engines.simulator.driving.data.model.WallpaperMode
import java.io.IOException

/** Sets the bitmap on the home screen, the lock screen or both, then closes the progress dialog. */
class ApplyWallpaperTask(
    private val mode: WallpaperMode,
    private val wallpaperManager: WallpaperManager,
    private val bitmap: Bitmap,
    private val activity: Activity,
    private val dialog: ProgressDialog,
    private val onDone: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        val which = when (mode) {
            WallpaperMode.HOME -> WallpaperManager.FLAG_SYSTEM
            WallpaperMode.LOCK -> WallpaperManager.FLAG_LOCK
            // The two flags are combined bitwise, so one setBitmap call covers both screens.
            WallpaperMode.BOTH -> WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
        }
        try {
            wallpaperManager.setBitmap(bitmap, null, true, which)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Dismissing the dialog and running the callback touch the UI, so they are posted to the
        // UI thread whatever thread invoke runs on.
        activity.runOnUiThread {
            dialog.dismiss()
            onDone?.invoke()
        }
    }
}
