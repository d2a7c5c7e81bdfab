package app.ads2

import android.os.Build

/**
 * This class implements the Function0 interface. It provides the SDK_INT.
 */
object SdkIntProvider : () -> Any? {
    override fun invoke(): Any {
        // SDK_INT is returned boxed as Any to fit the Function0 signature.
        val sdkVersion = Build.VERSION.SDK_INT
        return sdkVersion}
}
