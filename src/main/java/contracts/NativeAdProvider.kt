package contracts

import ads.management.NativeLoadListener
import android.content.Context
import com.veltelix.ads.NativeAdView

/** A native ad of one network: loads itself, then fills a NativeAdView. */
interface NativeAdProvider {
    fun bindView(view: NativeAdView)

    fun loadAd(context: Context, listener: NativeLoadListener): NativeAdProvider
}
