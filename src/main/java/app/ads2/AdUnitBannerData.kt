package app.ads2

import android.view.ViewGroup

/** Banner view together with its width and height. */
data class AdUnitBannerData(val bannerView: ViewGroup, val bannerWidth: Int, val bannerHeight: Int)
