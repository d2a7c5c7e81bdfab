/*
 * Gives typed access to the views of the ad_list_panel layout. inflate creates the tree and passes
 * its root to bind, which finds the banner, the background image, the native ad view, the rv_car
 * list and the tool_bar child by id. bind wraps them in a holder whose fields never change, and
 * the toolbar is wrapped in its own nested binding. A missing child stops bind with a
 * NullPointerException naming that resource.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.car.sound.engines.simulator.driving.R;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.veltelix.ads.NativeAdView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdListPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final RecyclerView rvCar;

  /**
   * This holds the toolbar's nested binding, which is built from the tool_bar child only after
   * every other lookup has succeeded.
   */
  @NonNull
  public final ToolbarLayoutBinding toolBar;

  public AdListPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout banner, @NonNull ImageView ivBackground,
      @NonNull NativeAdView nativeAdView, @NonNull RecyclerView rvCar,
      @NonNull ToolbarLayoutBinding toolBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivBackground = ivBackground;
    this.nativeAdView = nativeAdView;
    this.rvCar = rvCar;
    this.toolBar = toolBar;
  }

  @NonNull
  public static AdListPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot set to false makes the inflater return the new root instead of
   * parent, which bind needs. Attaching is then done by hand, so a true attachToParent with a null
   * parent fails at addView.
   */
  @NonNull
  public static AdListPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_list_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdListPanelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first null. id is left holding the missing view's
    // id, so the exception text names the first absent view, not every one that is absent.
    missingId: {
      id = R.id.banner;
      RelativeLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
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
      id = R.id.rv_car;
      RecyclerView rvCar = ViewBindings.findChildViewById(rootView, id);
      if (rvCar == null) {
        break missingId;
      }
      id = R.id.tool_bar;
      View toolBarView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarView == null) {
        break missingId;
      }
      // ToolbarLayoutBinding.bind runs here, inside the argument list, so it is reached only after
      // all five lookups succeed. The cast requires the layout root to be a ConstraintLayout.
      return new AdListPanelBinding((ConstraintLayout) rootView, banner, ivBackground, nativeAdView, rvCar, ToolbarLayoutBinding.bind(toolBarView));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
