/*
 * Reads the wallpaper list as a JSON string from AbTestConfig and parses it with Moshi into
 * CarWallpaper objects.
 */
package app.content.source

import config.AbTestConfig
import com.car.sound.engines.simulator.driving.data.model.CarWallpaper
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

class CarWallpaperSource : CarWallpaperSourceBase {

    fun loadWallpaper(): List<CarWallpaper> {
        val string =
            AbTestConfig(2).getString("car_wallpaper")
        // An empty string yields an empty list before any parsing is tried.
        if (string.isEmpty()) return emptyList()
        val listType: Type = Types.newParameterizedType(
            MutableList::class.java, CarWallpaper::class.java
        )
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val adapter = moshi.adapter<List<CarWallpaper>>(listType)
        // A JSON null parses to null, which also becomes an empty list.
        return adapter.fromJson(string) ?: emptyList()
    }

}
