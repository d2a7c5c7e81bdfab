/*
 * Loads one AdMob native ad for an ad unit and fills a NativeAdView with its assets. loadAd first
 * asks AdManager whether the unit is blocked and fails the listener if it is. Otherwise it starts
 * an AdLoader whose native callback stores the ad in nativeAd and reports this object as loaded;
 * load errors go to NativeAdListener. bindView does nothing until both a unit id and a loaded ad
 * exist. It registers the custom view's children on the AdMob view, fills each asset, and calls
 * setNativeAd last.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import app.manager.AdManager
import ads.management.NativeLoadListener
import com.veltelix.ads.NativeAdView
import com.car.sound.engines.simulator.driving.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import contracts.NativeAdProvider
import com.google.android.gms.ads.nativead.NativeAdView as AdmobNativeAdView

class AdmobNativeAdvertisement(
    val adUnitId: String?,
) : NativeAdProvider {

    @JvmField var nativeAd: NativeAd? = null
    @JvmField var network: AdNetwork? = null

    /**
     * Set by bindView to the view most recently bound.
     */
    var adView: NativeAdView? = null

    val unit: String?
        get() = adUnitId

    override fun bindView(view: NativeAdView) {
        try {
            if (adUnitId != null && nativeAd != null) {
                adView = view
                view.configureMetaLayout(view, this)
                view.loadBlurredBackground(this)

                // The bound layout must contain R.id.native_ad_view. If it is missing, the !!
                // throws and the catch at the end of bindView only prints the error.
                val nativeView = view.findViewById<AdmobNativeAdView>(R.id.native_ad_view)!!
                // Registering each child lets the SDK tie clicks and impressions to that asset.
                // secondaryView is registered as both the store view and the advertiser view
                // because one text slot shows either value.
                nativeView.mediaView = view.mediaView
                nativeView.headlineView = view.headlineView
                nativeView.bodyView = view.bodyView
                nativeView.callToActionView = view.ctaView
                nativeView.iconView = view.iconView
                nativeView.priceView = view.priceView
                nativeView.starRatingView = view.ratingBar
                nativeView.storeView = view.secondaryView
                nativeView.advertiserView = view.secondaryView

                nativeAd?.let { nativeAd ->
                    view.headlineView?.text = nativeAd.headline

                    nativeAd.mediaContent?.let { mediaContent ->
                        view.mediaView?.setMediaContent(mediaContent)
                    }

                    // A missing optional asset is made INVISIBLE, which keeps its space in the
                    // layout. The icon alone uses GONE.
                    nativeAd.body.let {
                        if (nativeAd.body == null) {
                            view.bodyView?.visibility = View.INVISIBLE
                        } else {
                            view.bodyView?.visibility = View.VISIBLE
                            view.bodyView?.text = nativeAd.body
                        }
                    }

                    nativeAd.callToAction.let {
                        if (nativeAd.callToAction == null) {
                            view.ctaView?.visibility = View.INVISIBLE
                        } else {
                            view.ctaView?.visibility = View.VISIBLE
                            view.ctaView?.text = nativeAd.callToAction
                        }
                    }

                    nativeAd.icon.let {
                        if (nativeAd.icon == null) {
                            view.iconView?.visibility = View.GONE
                        } else {
                            view.iconView?.setImageDrawable(
                                nativeAd.icon?.drawable,
                            )
                            view.iconView?.visibility = View.VISIBLE
                        }
                    }

                    nativeAd.price.let {
                        if (nativeAd.price == null) {
                            view.priceView?.visibility = View.INVISIBLE
                        } else {
                            view.priceView?.visibility = View.VISIBLE
                            view.priceView?.text = nativeAd.price
                        }
                    }

                    // The store is preferred over the advertiser. For example, a null store with
                    // an advertiser set shows the advertiser name; when both are null the slot is
                    // hidden.
                    nativeAd.store.let {
                        if (nativeAd.store != null) {
                            view.secondaryView?.visibility = View.VISIBLE
                            view.secondaryView?.text = nativeAd.store
                        } else if (nativeAd.advertiser != null) {
                            view.secondaryView?.text = nativeAd.advertiser
                            view.secondaryView?.visibility = View.VISIBLE
                        } else {
                            view.secondaryView?.visibility = View.INVISIBLE
                        }
                    }

                    nativeAd.starRating.let {
                        if (nativeAd.starRating == null) {
                            view.ratingBar?.visibility = View.INVISIBLE
                        } else {
                            // starRating is a Double and is converted to Float for the RatingBar.
                            view.ratingBar?.rating = nativeAd.starRating!!.toFloat()
                            view.ratingBar?.visibility = View.VISIBLE
                        }
                    }

                    // Called after every asset view is registered and filled.
                    nativeView.setNativeAd(nativeAd)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns this at once; the outcome arrives later through the listener.
     */
    override fun loadAd(context: Context, listener: NativeLoadListener): NativeAdProvider {
        val manager = AdManager.instance
        // With no AdManager instance the check is false and the load goes ahead.
        if (manager?.isBlocked(adUnitId.orEmpty()) == true) {
            listener.onNativeFailed()
            Log.d("TAG::", "AdmobNativeAdvertisement Unit $adUnitId has blocked")
        } else {
            Log.d("TAG::", "AdmobNativeAdvertisement load: $adUnitId")
            // The activity is null when the context is not an Activity; it is passed to
            // NativeAdListener as is.
            val activity = context as? Activity

            // With a null unit id no request is made and the listener is never called.
            adUnitId?.let {
                AdLoader.Builder(context, it)
                    .forNativeAd { ad -> nativeAd = ad; listener.onNativeLoaded(this) }
                    .withAdListener(
                        NativeAdListener(
                            activity,
                            this,
                            context,
                            listener,
                        ),
                    )
                    .withNativeAdOptions(NativeAdOptions.Builder().setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY).build())
                    .build()
                    .loadAd(AdRequestBuilder().build())
            }
        }
        return this
    }
}
