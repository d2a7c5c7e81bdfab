package adview;

import android.view.View;

import com.veltelix.ads.NativeAdView;

/**
 * The close button of a native ad: with close enabled it hides the ad (and, from a META layout,
 * its CTR floats); otherwise, with the overlay enabled, it shows the overlay.
 */
public final class AdViewClickListener implements View.OnClickListener {
    private final NativeAdView adView;
    private final boolean closeEnabled;
    private final boolean overlayEnabled;
    /**
     * 1 marks a META layout, where close also hides the ad's CTR floats.
     */
    private final int source;

    public AdViewClickListener(NativeAdView adView, boolean closeEnabled, boolean overlayEnabled, int source) {
        this.adView = adView;
        this.closeEnabled = closeEnabled;
        this.overlayEnabled = overlayEnabled;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        // Close wins over the overlay when both are enabled.
        if (closeEnabled) {
            if (source == 1) adView.hideAdViews();
            adView.setVisibility(View.GONE);
        } else if (overlayEnabled && adView.overlayView != null) {
            adView.overlayView.setVisibility(View.VISIBLE);
        }
    }
}
