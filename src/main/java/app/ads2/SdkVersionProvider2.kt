package app.ads2

import android.os.Build

/** Provides the real Android SDK integer. */
object SdkVersionProvider2 : () -> Int {
  /**
   * Reads the device API level on every call; nothing is cached.
   */
  override operator fun invoke(): Int {
    return Build.VERSION.SDK_INT
  }
}
