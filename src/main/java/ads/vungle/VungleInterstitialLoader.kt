/*
 * Creates a Vungle interstitial and loads it once SDK initialization finishes, acting as the
 * initialization listener for a VungleInterstitialAdapter. Initialization errors are logged and
 * forwarded to the owner's mediation listener.
 */
package ads.vungle

import android.content.Context
import android.util.Log
import com.google.ads.mediation.vungle.VungleInitializer
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.vungle.ads.AdConfig
import com.vungle.ads.InterstitialAd

class VungleInterstitialLoader(
    private val owner: VungleInterstitialAdapter,
    private val context: Context,
    private val placementId: String,
    private val adConfig: AdConfig,
    private val adMarkup: String
) : VungleInitializer.VungleInitializationListener {

    override fun onInitializeSuccess() {
        val vungleInterstitial: InterstitialAd =
            InterstitialAd(context, placementId, adConfig)
        // The ad is stored on the owner and the owner registered as its listener before load, so
        // the owner already holds the ad when callbacks arrive.
        owner.interstitialAd = vungleInterstitial
        vungleInterstitial.adListener = owner
        vungleInterstitial.load(adMarkup)
    }

    override fun onInitializeError(error: AdError) {
        Log.w(VungleMediationAdapter.TAG, error.toString())
        owner.mediationListener.onFailure(error)
    }
}
