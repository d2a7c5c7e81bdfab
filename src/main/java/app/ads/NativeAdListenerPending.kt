package app.ads

import ads.management.NativeLoadListener
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Temporary: stands for NativeAdListener.kt (kept out until AdController is in the build); it
 * reports a failed load to the listener.
 */
internal class NativeAdListener(
    activity: Activity?,
    it: AdLoadResult,
    context: Context,
    private val callback: NativeLoadListener?,
) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        callback?.onNativeFailed()
    }
}
