package app.engine

import android.app.WallpaperManager
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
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

            val token = AbTestConfig(2).getString("cs_access_token")

            val headers = i7.k_2.a_2().apply {
                this.a("Accept", "application/vnd.github.v3.raw")
                this.a("Authorization", "token $token")
            }.b()

            val url = "https://data.example/main/" + wallpaper.url

            val glideUrl = i7.h_2(url, headers)

            // Loads the image as a bitmap and hands it to the wallpaper target
            val requestManager = com.bumptech.glide.b_2.b(activity).e(activity)
            val request = com.bumptech.glide.m_2(requestManager.b, requestManager, Bitmap::class.java, requestManager.c)
                .x(com.bumptech.glide.n_2.m).E(glideUrl)
            request.C(
                WallpaperTarget(activity, wallpaperManager, wallpaperMode, wallpaper, null, url, null),
                null,
                request,
                y7.e_2.a
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
