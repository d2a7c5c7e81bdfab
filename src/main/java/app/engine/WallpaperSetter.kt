/*
 * Starts an asynchronous image download whose result becomes the device wallpaper. setWallpaper
 * asks for a wallpaper sized to the screen and builds a request with headers from a configured
 * token and the wallpaper's relative url. It then hands the bitmap to a WallpaperTarget, which
 * applies it.
 */
package app.engine

import android.app.WallpaperManager
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.car.sound.engines.simulator.driving.data.model.CarWallpaper
import com.car.sound.engines.simulator.driving.data.model.WallpaperMode
import config.AbTestConfig

object WallpaperSetter {

    fun setWallpaper(activity: FragmentActivity, wallpaper: CarWallpaper, wallpaperMode: WallpaperMode) {
        try {
            val width = activity.resources.displayMetrics.widthPixels
            val height = activity.resources.displayMetrics.heightPixels

            val wallpaperManager = WallpaperManager.getInstance(activity)
            wallpaperManager.suggestDesiredDimensions(width, height)

            // The token is read from config on every call and sent in the Authorization header as
            // "token <value>".
            val token = AbTestConfig(2).getString("cs_access_token")

            val headers = LazyHeaders.Builder().apply {
                this.addHeader("Accept", "application/vnd.github.v3.raw")
                this.addHeader("Authorization", "token $token")
            }.build()

            // The same full url also goes to the target, which uses it on older Android versions.
            val url = "https://data.example/main/" + wallpaper.url

            val glideUrl = GlideUrl(url, headers)

            // Loads the image as a bitmap and hands it to the wallpaper target
            val request = Glide.with(activity).asBitmap()
                .priority(Priority.IMMEDIATE).load(glideUrl)
            request.into(
                WallpaperTarget(activity, wallpaperManager, wallpaperMode, wallpaper, null, url, null)
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
