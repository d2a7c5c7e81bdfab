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

/**
 * Same views as ShapeListBinding plus a second RelativeLayout. The header and body layouts are
 * both RelativeLayout.
 */
public final class RecyclerRelativeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ShapeableImageView shapeImageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested toolbar binding; its view is reached through its getRoot.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView textView;

  /**
   * headerLayout and bodyLayout share a type, so swapping them compiles silently. Keep this
   * argument order.
   */
  public RecyclerRelativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout bodyLayout,
      @NonNull ImageView imageView, @NonNull ShapeableImageView shapeImageView,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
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
