/*
 * Gives typed access to the views of the recycler_relative layout. inflate creates the tree with
 * no parent and passes it to bind. bind finds two RelativeLayouts, a background image, a
 * ShapeableImageView, the rv_feature list, the tool_bar child and a text view. It then builds the
 * holder, wrapping the toolbar in a nested binding. A missing child ends bind with a
 * NullPointerException naming that resource, so a holder is only returned when every lookup
 * succeeded.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.car.sound.engines.simulator.driving.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Same views as FragmentHomeV2Binding plus a second RelativeLayout. The header and body layouts are
 * both RelativeLayout.
 */
public final class RecyclerRelativeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnFeature1;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ShapeableImageView ivFeature1;

  @NonNull
  public final RecyclerView rvFeature;

  @NonNull
  public final ToolbarLayoutBinding toolBar;

  @NonNull
  public final TextView tvFeature1;

  /**
   * btnFeature1 and banner share a type, so swapping them compiles silently. Keep this
   * argument order.
   */
  public RecyclerRelativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnFeature1, @NonNull RelativeLayout banner,
      @NonNull ImageView ivBackground, @NonNull ShapeableImageView ivFeature1,
      @NonNull RecyclerView rvFeature, @NonNull ToolbarLayoutBinding toolBar,
      @NonNull TextView tvFeature1) {
    this.rootView = rootView;
    this.btnFeature1 = btnFeature1;
    this.banner = banner;
    this.ivBackground = ivBackground;
    this.ivFeature1 = ivFeature1;
    this.rvFeature = rvFeature;
    this.toolBar = toolBar;
    this.tvFeature1 = tvFeature1;
  }

  /**
   * There is only this one inflate, and it always passes a null parent. With no parent, the
   * inflater cannot build layout params for the root, so the root's layout_ attributes are dropped
   * until the caller attaches it with its own params.
   */
  @NonNull
  public static RecyclerRelativeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.recycler_relative, null, false));
  }

  @NonNull
  public static RecyclerRelativeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so after a null result and the break, it names the view
    // that was missing. Lookups stop at the first absent view, and only the children of rootView
    // are searched.
    missingId: {
      id = R.id.btn_feature_1;
      RelativeLayout btnFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (btnFeature1 == null) {
        break missingId;
      }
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
      id = R.id.iv_feature_1;
      ShapeableImageView ivFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFeature1 == null) {
        break missingId;
      }
      id = R.id.rv_feature;
      RecyclerView rvFeature = ViewBindings.findChildViewById(rootView, id);
      if (rvFeature == null) {
        break missingId;
      }
      // The tool_bar view is only located here. It is wrapped by ToolbarLayoutBinding.bind at
      // construction, after tv_feature_1 has also been found.
      id = R.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      id = R.id.tv_feature_1;
      TextView tvFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature1 == null) {
        break missingId;
      }
      // The arguments must match the constructor order, where btnFeature1 and banner share a type.
      // The cast requires a ConstraintLayout root.
      return new RecyclerRelativeBinding((ConstraintLayout) rootView, btnFeature1, banner,
          ivBackground, ivFeature1, rvFeature, ToolbarLayoutBinding.bind(toolBar), tvFeature1);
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
