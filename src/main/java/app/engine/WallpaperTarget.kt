/*
 * Receives the downloaded bitmap and applies it as wallpaper in one of two ways, chosen by Android
 * version. Above API level N it scales the bitmap to the screen, shows a progress dialog the user
 * cannot cancel, and runs ApplyWallpaperTask on a new thread with the mode, manager, dialog and
 * onDone. On older versions it asks the user to pick an app for the image url. A failed load calls
 * onError.
 */
package app.engine

import android.app.Activity
import android.app.ProgressDialog
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.CarWallpaper
import com.car.sound.engines.simulator.driving.data.model.WallpaperMode
import kotlin.concurrent.thread

class WallpaperTarget(
    activity: FragmentActivity,
    val manager: WallpaperManager?,
    val mode: WallpaperMode,
    wallpaper: CarWallpaper,
    val onDone: (() -> Unit)?,
    val imageUrl: String,
    val onError: (() -> Unit)?
) : CustomTarget<Bitmap>() {
    val activity: Activity = activity

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(drawable: Drawable?) {
        onError?.invoke()
    }

    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            // manager must be non-null on this branch; a null manager throws here, before the try
            // block.
            val wallpaperManager = manager!!
            try {
                // A device that reports no wallpaper support only gets a toast, and the dialog and
                // task are skipped.
                if (!wallpaperManager.isWallpaperSupported) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.des_unsupported_wallpaper),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // Scaling to the screen's pixel size matches the dimensions suggested in
                    // WallpaperSetter, but the aspect ratio is not kept: a 2000x1000 image on a
                    // 1080x2340 screen is stretched.
                    val scaledBitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        activity.resources.displayMetrics.widthPixels,
                        activity.resources.displayMetrics.heightPixels,
                        true
                    )
                    val dialog = ProgressDialog(activity)
                    dialog.setTitle(activity.getString(R.string.des_loading_set_wallpaper))
                    dialog.show()
                    dialog.setCancelable(false)
                    thread(block = ApplyWallpaperTask(mode, wallpaperManager, scaledBitmap, activity, dialog, onDone))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            // Older versions use an ACTION_ATTACH_DATA chooser with the remote url as data, so the
            // chosen app loads the image itself and the downloaded bitmap goes unused.
            try {
                val intent = Intent(Intent.ACTION_ATTACH_DATA).apply {
                    addCategory(Intent.CATEGORY_DEFAULT)
                    setDataAndType(Uri.parse(imageUrl), "image/*")
                    putExtra("mimeType", "image/*")
                }
                activity.startActivity(
                    Intent.createChooser(
                        intent,
                        "Set As:"
                    )
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
