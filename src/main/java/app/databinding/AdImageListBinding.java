/*
 * Gives typed access to the views of the ad_image_list layout. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by id and wraps the found views, plus
 * a nested toolbar binding, in one holder whose fields never change. If any child is missing, bind
 * throws a NullPointerException naming that view, so a holder only exists when every lookup
 * succeeded.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.veltelix.ads.NativeAdView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.car.sound.engines.simulator.driving.R;

public final class AdImageListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final RecyclerView rvSound;

  /**
   * This holds the binding built from the tool_bar child, not the raw view, so the toolbar's inner
   * views are reached through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolBar;

  public AdImageListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackground,
      @NonNull NativeAdView nativeAdView, @NonNull RecyclerView rvSound,
      @NonNull ToolbarLayoutBinding toolBar) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.nativeAdView = nativeAdView;
    this.rvSound = rvSound;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout's own root rather than parent,
   * while parent still shapes the root's layout params. When attachToParent is true, parent must
   * be non-null because addView is called on it directly.
   */
  @NonNull
  public static AdImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdImageListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, and lookups stop at the first one that returns null. For
    // example, if iv_background is found but native_ad_view is not, the break leaves id at
    // R.id.native_ad_view and the message names that view.
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.rv_sound;
      RecyclerView rvSound = ViewBindings.findChildViewById(rootView, id);
      if (rvSound == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolBar = ToolbarLayoutBinding.bind(toolBar);

      // The cast needs the layout root to be a ConstraintLayout, and any other root type throws
      // ClassCastException here.
      return new AdImageListBinding((ConstraintLayout) rootView, ivBackground, nativeAdView, rvSound, binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
