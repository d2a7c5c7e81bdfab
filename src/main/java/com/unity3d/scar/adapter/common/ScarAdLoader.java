/*
 * Contract for loading interstitial, rewarded and banner ads, where each call takes a Context, the
 * placement and a handler for that format. Banner loading also takes the host RelativeLayout and
 * an integer width and height for the ad.
 */
package com.unity3d.scar.adapter.common;

import android.content.Context;
import android.widget.RelativeLayout;

import ads.AdPlacement;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public interface ScarAdLoader {

  void loadInterstitialAd(Context context, AdPlacement placement,
      ScarInterstitialAdHandler scarInterstitialAdHandler);

  void loadRewardedAd(Context context, AdPlacement placement,
      ScarRewardedAdHandler scarRewardedAdHandler);

  void loadBannerAd(Context context, RelativeLayout relativeLayout, AdPlacement placement, int width, int height,
      ScarBannerAdHandler scarBannerAdHandler);

}
