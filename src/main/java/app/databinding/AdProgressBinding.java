/*
 * Holds final references to the views of one screen with a progress bar, a native ad view, a
 * nested toolbar binding, three text views and three image views. There is no lookup code here, so
 * correctness depends entirely on the caller passing each view to the matching parameter. getRoot
 * returns rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltelix.ads.NativeAdView;

import androidx.viewbinding.ViewBinding;

public final class AdProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageStart;

  @NonNull
  public final ImageView imageEnd;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Three parameters are TextViews and three are ImageViews, so passing titleText where textView
   * belongs, or imageEnd for imageStart, compiles without complaint.
   */
  public AdProgressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull ImageView imageView, @NonNull ImageView imageStart, @NonNull ImageView imageEnd,
      @NonNull NativeAdView adView, @NonNull ProgressBar progressBar,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.textView = textView;
    this.imageView = imageView;
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.adView = adView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
