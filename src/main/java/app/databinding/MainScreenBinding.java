package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.veltelix.ads.NativeAdView;
import com.car.sound.engines.simulator.driving.ui.widget.DefaultSpinner;

import androidx.viewbinding.ViewBinding;

/**
 * Holds every view of one screen. All eighteen fields are final and set only by the constructor.
 */
public final class MainScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final FrameLayout frameCenter;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DefaultSpinner spinner;

  @NonNull
  public final ImageView imageButton;

  /**
   * This is a nested binding, not a view. Its own root is reached through the toolbar's getRoot.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Several parameters share a type: three FrameLayouts, five ImageViews and two divider Views.
   * Swapping any of them still compiles, so keep the order exactly as declared.
   */
  public MainScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull FrameLayout frameTop,
      @NonNull FrameLayout frameBottom, @NonNull FrameLayout frameCenter,
      @NonNull ImageView imageLeft, @NonNull ImageView imageRight, @NonNull ImageView imageTop,
      @NonNull ImageView imageBottom, @NonNull LinearLayout linearLayout,
      @NonNull NativeAdView adView, @NonNull RecyclerView recyclerView,
      @NonNull DefaultSpinner spinner, @NonNull ImageView imageButton,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView titleText,
      @NonNull View dividerTop, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.frameTop = frameTop;
    this.frameBottom = frameBottom;
    this.frameCenter = frameCenter;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imageTop = imageTop;
    this.imageBottom = imageBottom;
    this.linearLayout = linearLayout;
    this.adView = adView;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.imageButton = imageButton;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
