package ads.management

import android.content.Context

/**
 * The native templates that interstitial placements show first: a template is ready when the
 * app's native loader holds an ad for it.
 */
class AdTemplateConfig(context: Context) {
    /**
     * This builds the shared AdController if none exists yet.
     */
    val nativeLoader: NativeLoader = AdController.getInstance(context).nativeAds

    /**
     * True only while the native loader has an ad for the placement.
     */
    fun isTemplateReady(placement: String): Boolean = nativeLoader.isNativeLoaded(placement)

    companion object {
        var instance: AdTemplateConfig? = null
    }
}
