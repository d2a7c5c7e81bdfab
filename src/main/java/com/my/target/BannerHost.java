package com.my.target;

import ad.view.NativeAdUnit;

public interface BannerHost {

    /**
     * Set new banner
     *
     * @param banner new banner
     */
    void setBanner(NativeAdUnit banner);

    /**
     * An empty callback type with no methods for implementers to supply.
     */
    interface Callback {
    }
}
