/*
 * Runs one of three data actions as a Callable, chosen by id: saving a gas or a motor custom
 * through the DAO a source holds, or reordering wallpapers. Both source and custom are untyped and
 * cast per branch, so their runtime types must match the id.
 */
package app.content.source

import com.car.sound.engines.simulator.driving.data.model.CarGas
import com.car.sound.engines.simulator.driving.data.model.CarWallpaper
import com.car.sound.engines.simulator.driving.data.model.MotorCustom
import java.io.IOException
import java.util.Collections
import java.util.concurrent.Callable

class SourceTask(val id : Int, val source: Any, val custom : Any) :
    Callable<Any> {
    @Throws(IOException::class)
    override fun call(): Any {
        // id 0 saves a gas, 1 moves the given wallpaper to the front, anything else saves a motor custom
        return when(id){
            0 -> {
                (source as UnlockedCarSource).dao.saveGas(custom as CarGas)
                Unit
            }
            1 -> {
                val wallpaper = custom as CarWallpaper
                val wallpapers = (source as CarWallpaperSource).loadWallpaper() as ArrayList<CarWallpaper>
                // Matching uses equals. If nothing matches, remove(null) leaves the list
                // unchanged.
                val current = wallpapers.firstOrNull { it == wallpaper }
                wallpapers.remove(current)
                // Only the chosen wallpaper gets a fixed place; the order of the rest is random on
                // every call.
                Collections.shuffle(wallpapers)
                wallpapers.add(0, wallpaper)
                wallpapers
            }
            else -> {
                (source as MotorBackgroundSource).dao.saveCustom(custom as MotorCustom)
                Unit
            }
        }
    }

}
