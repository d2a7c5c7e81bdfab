/*
 * Returns the device's Android API level on each invocation.
 */
package app.ads2

import android.os.Build
import common.ContextProvider

object SdkVersionProvider : ContextProvider {

    override operator fun invoke(): Int = Build.VERSION.SDK_INT
}
