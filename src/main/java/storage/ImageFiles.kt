package storage

import android.content.Context
import java.io.File

/** A new JPEG file for a shared picture, in the cache folder that the app's FileProvider serves. */
fun createImageFile(context: Context): File {
    // mkdirs returns false, harmlessly, when the folder already exists.
    val folder = File(context.cacheDir, "images").apply { mkdirs() }
    return File(folder, "certificate_${System.currentTimeMillis()}.jpg")
}
