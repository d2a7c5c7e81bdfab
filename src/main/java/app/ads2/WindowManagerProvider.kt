/*
 * Fetches the "window" system service from the host context, cast to WindowManager.
 */
package app.ads2

import android.view.WindowManager
import common.ContextProvider

class WindowManagerProvider(private val host: AppContextHolder) : ContextProvider {

    override operator fun invoke(): WindowManager =
        host.context.getSystemService("window") as WindowManager
}
