package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Fields are final, so a binding stays tied to the views it was built with. Build a new one after
 * reinflating.
 */
public final class ShapeImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView shapeImageView;

  public ShapeImageBinding(@NonNull ConstraintLayout rootView,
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
