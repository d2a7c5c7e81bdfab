/*
 * Gives typed access to the views of the main_screen layout. inflate builds the tree and passes
 * its root to bind. bind finds fifteen required children by id in a fixed order, wraps the
 * tool_bar child in a nested binding as soon as it is found, and then builds the holder. If a
 * child is missing, bind stops at that child and throws a NullPointerException naming its
 * resource. Because each lookup assigns its result to a typed local, a view whose id matches but
 * whose class does not throws ClassCastException instead.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.veltelix.ads.NativeAdView;
import com.car.sound.engines.simulator.driving.ui.widget.DefaultSpinner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.car.sound.engines.simulator.driving.R;

/**
 * Holds every view of one screen. All sixteen fields are final and set only by the constructor.
 */
public final class MainScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final FrameLayout btnZoom;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivHandPoint;

  @NonNull
  public final ImageView ivSelectedSound;

  @NonNull
  public final ImageView ivZoomIcon;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final RecyclerView rvBottomSounds;

  /**
   * spTimerValue uses the app's own DefaultSpinner type, so the view with id sp_timer_value must
   * be that class or a subclass of it.
   */
  @NonNull
  public final DefaultSpinner spTimerValue;

  @NonNull
  public final ImageView swLoop;

  /**
   * This is a nested binding built during bind, not the tool_bar view itself.
   */
  @NonNull
  public final ToolbarLayoutBinding toolBar;

  @NonNull
  public final TextView tvTapToStart;

  /**
   * bgGuide is a plain View, so any view type with the bg_guide id is accepted here.
   */
  @NonNull
  public final View bgGuide;

  /**
   * Several parameters share a type: two FrameLayouts and five ImageViews.
   * Swapping any of them still compiles, so keep the order exactly as declared.
   */
  public MainScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout banner, @NonNull FrameLayout btnZoom,
      @NonNull FrameLayout flLoading,
      @NonNull ImageView ivBackground, @NonNull ImageView ivHandPoint, @NonNull ImageView ivSelectedSound,
      @NonNull ImageView ivZoomIcon, @NonNull LinearLayout llFooter,
      @NonNull NativeAdView nativeAdView, @NonNull RecyclerView rvBottomSounds,
      @NonNull DefaultSpinner spTimerValue, @NonNull ImageView swLoop,
      @NonNull ToolbarLayoutBinding toolBar, @NonNull TextView tvTapToStart,
      @NonNull View bgGuide) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnZoom = btnZoom;
    this.flLoading = flLoading;
    this.ivBackground = ivBackground;
    this.ivHandPoint = ivHandPoint;
    this.ivSelectedSound = ivSelectedSound;
    this.ivZoomIcon = ivZoomIcon;
    this.llFooter = llFooter;
    this.nativeAdView = nativeAdView;
    this.rvBottomSounds = rvBottomSounds;
    this.spTimerValue = spTimerValue;
    this.swLoop = swLoop;
    this.toolBar = toolBar;
    this.tvTapToStart = tvTapToStart;
    this.bgGuide = bgGuide;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout's root rather than parent, while
   * parent still shapes the root's layout params. When attachToParent is true, parent must be
   * non-null because addView is called on it directly.
   */
  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. id always holds the id just searched,
    // so the message names exactly that view, and later views are never checked.
    missingId: {
      id = R.id.banner;
      RelativeLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_zoom;
      FrameLayout btnZoom = ViewBindings.findChildViewById(rootView, id);
      if (btnZoom == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_hand_point;
      ImageView ivHandPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivHandPoint == null) {
        break missingId;
      }

      id = R.id.iv_selected_sound;
      ImageView ivSelectedSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedSound == null) {
        break missingId;
      }

      id = R.id.iv_zoom_icon;
      ImageView ivZoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomIcon == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.rv_bottom_sounds;
      RecyclerView rvBottomSounds = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomSounds == null) {
        break missingId;
      }

      id = R.id.sp_timer_value;
      DefaultSpinner spTimerValue = ViewBindings.findChildViewById(rootView, id);
      if (spTimerValue == null) {
        break missingId;
      }

      // swLoop is looked up and stored as an ImageView, matching its field type.
      id = R.id.sw_loop;
      ImageView swLoop = ViewBindings.findChildViewById(rootView, id);
      if (swLoop == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar is bound as soon as its view is found, before tv_tap_to_start and bg_guide are
      // checked. Whatever ToolbarLayoutBinding.bind does therefore happens even when a later
      // lookup fails.
      ToolbarLayoutBinding binding_toolBar = ToolbarLayoutBinding.bind(toolBar);

      id = R.id.tv_tap_to_start;
      TextView tvTapToStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToStart == null) {
        break missingId;
      }

      id = R.id.bg_guide;
      View bgGuide = ViewBindings.findChildViewById(rootView, id);
      if (bgGuide == null) {
        break missingId;
      }

      // The arguments follow the constructor's order exactly. Five ImageViews and two FrameLayouts
      // share types, so a swap would compile. The cast needs a ConstraintLayout root.
      return new MainScreenBinding((ConstraintLayout) rootView, banner, btnZoom, flLoading, ivBackground, ivHandPoint, ivSelectedSound, ivZoomIcon, llFooter, nativeAdView, rvBottomSounds, spTimerValue, swLoop, binding_toolBar, tvTapToStart, bgGuide);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. If
    // rv_bottom_sounds was missing, for example, the message ends with id/rv_bottom_sounds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
