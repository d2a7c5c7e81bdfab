package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.content.source.CarWallpaperSource
import com.car.sound.engines.simulator.driving.data.model.CarWallpaper
import java.util.Collections

/** The wallpapers of the car_wallpaper setting, for the wallpaper grid and pager. */
class CarWallpaperViewModel(private val wallpaperSource: CarWallpaperSource) : ViewModel() {
    val source = MutableLiveData<List<CarWallpaper>>()

    fun loadWallpapers() {
        // Kept in the order the source returns it, unshuffled.
        source.value = wallpaperSource.loadWallpaper()
    }

    /** The pager's list: [wallpaper] first, then the others shuffled. */
    fun loadWallpapers(wallpaper: CarWallpaper) {
        // The list is changed in place, so it must be an ArrayList or this cast throws.
        val wallpapers = wallpaperSource.loadWallpaper() as ArrayList<CarWallpaper>
        val current = wallpapers.firstOrNull { it == wallpaper }
        // Removing the equal entry first keeps the wallpaper from appearing twice. If it
        // is absent, current is null and nothing is removed.
        wallpapers.remove(current)
        // Only the first slot is stable; the rest are reordered on every call.
        Collections.shuffle(wallpapers)
        // Inserted even when it was absent from the list, so the pager always opens on it.
        wallpapers.add(0, wallpaper)
        source.value = wallpapers
    }
}
