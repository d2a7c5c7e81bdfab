/*
 * Returns the device's Android API level from Build.VERSION.SDK_INT.
 */
package app.ads2

import android.os.Build

internal object SdkVersionProvider3 : () -> Int {
  override fun invoke(): Int {
    return Build.VERSION.SDK_INT
  }
}
