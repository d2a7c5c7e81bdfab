package helper

import android.graphics.Bitmap

object NotificationImageUtils {
    /** Scales a notification picture down to at most 1024 px wide, keeping its proportions. */
    fun prepare(bitmap: Bitmap): Bitmap {
        if (bitmap.width <= MAX_WIDTH) return bitmap
        // Multiply before dividing: 2048x1536 gives 1024x768; dividing first would truncate to 0.
        val height = bitmap.height * MAX_WIDTH / bitmap.width
        return Bitmap.createScaledBitmap(bitmap, MAX_WIDTH, height, true)
    }

    private const val MAX_WIDTH = 1024
}
