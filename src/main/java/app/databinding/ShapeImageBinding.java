/*
 * Holds a ConstraintLayout root and one ShapeableImageView. There is no inflate here, so the
 * caller inflates the layout and then calls bind, which finds the image by id or throws.
 */
package app.databinding;

import android.view.View;
import com.car.sound.engines.simulator.driving.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

  /**
   * bind looks for shape_image_view among the children of rootView. If it is absent, id still
   * holds that id, and the NullPointerException names it. The cast needs a ConstraintLayout root.
   */
  @NonNull
  public static ShapeImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shape_image_view;
      ShapeableImageView shapeImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageView == null) {
        break missingId;
      }
      return new ShapeImageBinding((ConstraintLayout) rootView, shapeImageView);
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
