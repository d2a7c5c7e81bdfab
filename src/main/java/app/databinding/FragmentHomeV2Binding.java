/*
 * Holds final references to the views of one home-style screen: a ConstraintLayout root, a
 * RelativeLayout, a plain ImageView, a ShapeableImageView, a list, a nested toolbar binding and a
 * text view. The constructor's caller supplies each view, and getRoot returns rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class FragmentHomeV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * This is a Material ShapeableImageView, so shape and stroke settings are available here but not
   * on imageView.
   */
  @NonNull
  public final ShapeableImageView shapeImageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a nested binding; the toolbar's child views are reached through it, not through this
   * class.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView textView;

  public FragmentHomeV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView,
      @NonNull ShapeableImageView shapeImageView, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView textView) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.imageView = imageView;
    this.shapeImageView = shapeImageView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
