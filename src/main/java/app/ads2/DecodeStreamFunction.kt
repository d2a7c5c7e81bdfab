/*
 * Decodes the given InputStream with BitmapFactory; any non-stream argument throws
 * ClassCastException.
 */
package app.ads2

import android.graphics.BitmapFactory
import java.io.InputStream

object DecodeStreamFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return BitmapFactory.decodeStream(p1 as InputStream)
    }
}
