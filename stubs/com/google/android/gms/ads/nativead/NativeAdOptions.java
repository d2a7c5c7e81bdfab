// Stand-in for Google Mobile Ads (not served on Maven Central): native request options.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    public static class Builder {
        public Builder setMediaAspectRatio(int ratio) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
