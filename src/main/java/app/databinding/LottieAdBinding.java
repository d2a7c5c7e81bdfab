/*
 * Gives typed access to the views of the lottie_ad layout: a car name, a loading frame, two
 * images, a Lottie animation, a native ad view, a refill text and a nested toolbar binding.
 * inflate creates the tree and hands its root to bind. bind finds each child by id in a fixed
 * order and builds the holder only after every lookup has succeeded. The first missing child makes
 * bind throw a NullPointerException carrying that child's resource name.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.car.sound.engines.simulator.driving.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.veltelix.ads.NativeAdView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final LottieAnimationView lottieOutOfGas;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final ToolbarLayoutBinding toolBar;

  /**
   * btnRefill is typed as a TextView, so it is looked up and stored as a TextView even though its
   * name suggests a button.
   */
  @NonNull
  public final TextView btnRefill;

  /**
   * tvCarName and btnRefill share a type, as do ivBackground and ivCar. Swapping either pair
   * still compiles.
   */
  public LottieAdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCarName,
      @NonNull FrameLayout flLoading, @NonNull ImageView ivBackground,
      @NonNull ImageView ivCar, @NonNull LottieAnimationView lottieOutOfGas,
      @NonNull NativeAdView nativeAdView, @NonNull ToolbarLayoutBinding toolBar,
      @NonNull TextView btnRefill) {
    this.rootView = rootView;
    this.tvCarName = tvCarName;
    this.flLoading = flLoading;
    this.ivBackground = ivBackground;
    this.ivCar = ivCar;
    this.lottieOutOfGas = lottieOutOfGas;
    this.nativeAdView = nativeAdView;
    this.toolBar = toolBar;
    this.btnRefill = btnRefill;
  }

  @NonNull
  public static LottieAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot set to false returns the layout's root, not parent, which is what
   * bind needs. parent still provides layout params. A true attachToParent needs a non-null
   * parent, since addView is called on it.
   */
  @NonNull
  public static LottieAdBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.lottie_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieAdBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup overwrites id before searching. When the search for lottie_out_of_gas returns
    // null, for example, the break leaves id equal to R.id.lottie_out_of_gas, and the message
    // below names that resource. The search only covers the children of rootView, never rootView
    // itself.
    missingId: {
      id = R.id.tv_car_name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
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
      id = R.id.iv_car;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }
      id = R.id.lottie_out_of_gas;
      LottieAnimationView lottieOutOfGas = ViewBindings.findChildViewById(rootView, id);
      if (lottieOutOfGas == null) {
        break missingId;
      }
      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }
      // The tool_bar child is only found here. It is turned into a ToolbarLayoutBinding later, at
      // construction, so that step is skipped if btn_refill is missing.
      id = R.id.tool_bar;
      View toolBarView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarView == null) {
        break missingId;
      }
      id = R.id.btn_refill;
      TextView btnRefill = ViewBindings.findChildViewById(rootView, id);
      if (btnRefill == null) {
        break missingId;
      }
      // The argument order must follow the constructor, where several arguments share a type. The
      // cast requires the layout root to be a ConstraintLayout, or it throws ClassCastException.
      return new LottieAdBinding((ConstraintLayout) rootView, tvCarName, flLoading, ivBackground, ivCar, lottieOutOfGas, nativeAdView, ToolbarLayoutBinding.bind(toolBarView), btnRefill);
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
