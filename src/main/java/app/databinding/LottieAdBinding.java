package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.veltelix.ads.NativeAdView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a Lottie animation view, a native ad view and a nested toolbar binding, alongside title
 * and subtitle texts.
 */
public final class LottieAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageAction;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final NativeAdView adView;

  /**
   * A binding, not a view. The toolbar's view comes from its getRoot.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView subtitleText;

  /**
   * titleText and subtitleText share a type, as do imageIcon and imageAction. Swapping either pair
   * still compiles.
   */
  public LottieAdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageIcon,
      @NonNull ImageView imageAction, @NonNull LottieAnimationView lottieView,
      @NonNull NativeAdView adView, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.frameLayout = frameLayout;
    this.imageIcon = imageIcon;
    this.imageAction = imageAction;
    this.lottieView = lottieView;
    this.adView = adView;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
