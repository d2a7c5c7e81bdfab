// Stand-in for Google Mobile Ads (not served on Maven Central): a banner view. There is no ad
// network here, so a load reports "no fill" and the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    /**
     * Loads with size or unit id unset, where the SDK throws.
     */
    public void loadAd(AdRequest request) {
        NoFill.report(adListener);
    }
}
