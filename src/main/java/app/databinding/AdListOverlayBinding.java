/*
 * Holds final references to the views of one overlay-style screen: a ConstraintLayout root, a
 * RelativeLayout, an image, a native ad view, a list and a nested toolbar binding. Nothing is
 * inflated or looked up here, so the constructor's caller decides which views are stored. getRoot
 * returns rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.veltelix.ads.NativeAdView;

import androidx.viewbinding.ViewBinding;

public final class AdListOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a nested binding, not a view, so the toolbar's child views are reached through its own
   * fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  public AdListOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView,
      @NonNull NativeAdView adView, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.imageView = imageView;
    this.adView = adView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
