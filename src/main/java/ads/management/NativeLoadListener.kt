package ads.management

import contracts.NativeAdProvider

/** The outcome of one native ad load. */
interface NativeLoadListener {
    fun onNativeLoaded(view: NativeAdProvider)

    fun onNativeFailed()
}
