// Stand-in for Mintegral's SDK (MBridge; not served on Maven Central). There is no ad network
// here: a load reports "no fill" to the listener, on the main thread, and nothing is ever ready.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.mbridge.msdk.out.MBridgeIds;

public class MBNewInterstitialHandler {
    private final MBridgeIds ids;
    private NewInterstitialListener listener;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds();
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onResourceLoadFail(ids, "no fill");
        });
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
        if (listener != null) listener.onShowFail(ids, "no ad is ready");
    }
}
