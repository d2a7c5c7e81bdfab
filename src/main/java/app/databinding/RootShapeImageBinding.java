/*
 * Holds a ConstraintLayout root and a single ShapeableImageView. Both come from the caller;
 * getRoot returns the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class RootShapeImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView shapeImageView;

  public RootShapeImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView shapeImageView) {
    this.rootView = rootView;
    this.shapeImageView = shapeImageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
