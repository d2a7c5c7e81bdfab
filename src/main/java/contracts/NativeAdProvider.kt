package contracts

import ads.management.NativeLoadListener
import android.content.Context
import com.veltelix.ads.NativeAdView

/**
 * A native ad of one network: loads itself, then fills a NativeAdView. A provider implements
 * one of the two load methods; each of these calls the other.
 */
interface NativeAdProvider {
    fun bindView(view: NativeAdView)

    /**
     * An implementation must override loadAd or load; with neither, these two defaults call each
     * other endlessly.
     */
    fun loadAd(context: Context, listener: NativeLoadListener): NativeAdProvider = load(context, listener)

    fun load(context: Context, listener: NativeLoadListener): NativeAdProvider = loadAd(context, listener)

    fun bindTo(view: NativeAdView) = bindView(view)
}
