/*
 * With id 0, it checks each motor background's video in the app's CS/Video folder. For every
 * missing file it builds an IndexedTask and passes it to the scheduling calls below. Any other id
 * passes true to the CarFuelViewModel's completed. The target must match the id, since it is cast
 * per branch.
 */
package app.content.source

import android.content.Context
import app.tasks.IndexedTask
import app.ui.fuel.CarFuelViewModel
import java.io.File
import java.io.IOException
import java.util.Objects

class VideoPrefetchTask(val target : Any, val id : Int) : zj.a_2 {

    @Throws(IOException::class)
    override fun run() {
        when(id){
            0 -> {
                val source = target as MotorBackgroundSource
                val wallpapers = source.loadMotorBackgrounds()
                for (wallpaper in wallpapers) {
                    val context: Context = source.context
                    // The folder is rebuilt on each pass, but mkdirs only runs while the folder
                    // does not exist.
                    val folder = File(context.filesDir.absolutePath + "/CS/Video")
                    if (!folder.exists()) {
                        folder.mkdirs()
                    }
                    // videoUrl is used as a file name relative to the video folder.
                    val videoFile = File(folder.absolutePath, wallpaper.videoUrl)
                    if (!videoFile.exists()) {
                        // run the task for the missing video in the background, observe on the main scheduler
                        val fromCallable = gk.a_2(IndexedTask(1, source, wallpaper))
                        val scheduler = mk.a_2.b
                        Objects.requireNonNull(scheduler, "scheduler is null")
                        gk.b_2(gk.c_2(fromCallable, scheduler), vj.a_2.a()).x0(ck.d_2())
                    }
                }
            }
            else -> (target as CarFuelViewModel).completed.i(true)
        }
    }
}
