/*
 * Each call returns a new asynchronous Handler on the main looper.
 */
package app.ads2

import android.os.Looper
import androidx.core.os.HandlerCompat

object MainHandlerFactory : () -> Any {
    override fun invoke(): Any {
        val looper = Looper.getMainLooper()
        return HandlerCompat.createAsync(looper)
    }
}
