/*
 * Builds a Vungle banner and starts loading it once SDK initialization reports back, acting as the
 * initialization listener for a VungleBannerAdapter. On success it creates a sized container and
 * the banner view. It stores both on the owner, makes the owner the banner's ad listener, and only
 * then loads the markup. On error it logs the failure and passes it to the owner's mediation
 * listener.
 */
package ads.vungle

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.RelativeLayout
import com.google.ads.mediation.vungle.VungleInitializer
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdSize
import com.vungle.ads.VungleAdSize
import com.vungle.ads.VungleBannerView

class VungleBannerLoader(
    private val owner: VungleBannerAdapter,
    private val context: Context,
    private val placementId: String,
    private val googleAdSize: AdSize,
    private val vungleAdSize: VungleAdSize,
    private val adMarkup: String,
    private val watermark: String?
) : VungleInitializer.VungleInitializationListener {


    override fun onInitializeSuccess() {
        owner.adContainer = RelativeLayout(context)
        // A non-positive pixel height falls back to the Vungle size in dp scaled by screen
        // density, e.g. height 50 at density 2.75 gives round(137.5) = 138 px.
        var heightInPixels = googleAdSize.getHeightInPixels(context)
        if (heightInPixels <= 0) {
            val scale: Float = context.resources.displayMetrics.density
            heightInPixels = Math.round(vungleAdSize.height * scale)
        }
        // Width always comes from the Google size; only height has a fallback.
        val rlParams = RelativeLayout.LayoutParams(
            googleAdSize.getWidthInPixels(
                context
            ), heightInPixels
        )
        owner.adContainer.layoutParams = rlParams
        val banner: VungleBannerView = VungleBannerView(context, placementId, vungleAdSize)
        // The owner holds the view and is its listener before load runs, so it is set up when load
        // callbacks arrive.
        owner.bannerView = banner
        banner.adListener = owner
        // The watermark is applied only when it is non-null and non-empty; otherwise the ad config
        // keeps its default.
        if (!TextUtils.isEmpty(watermark)) {
            banner.adConfig.watermark = watermark
        }
        val adViewParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Centers the banner inside the container when the container is larger than the ad.
            addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
            addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        }
        owner.adContainer.addView(banner, adViewParams)
        // Loading starts last, after the view is attached to the container.
        banner.load(adMarkup)
    }


    override fun onInitializeError(error: AdError) {
        Log.w(VungleMediationAdapter.TAG, error.toString())
        // No container or banner is created on this path; the owner's mediation listener gets the
        // error as is.
        owner.mediationListener.onFailure(error)
    }
}
