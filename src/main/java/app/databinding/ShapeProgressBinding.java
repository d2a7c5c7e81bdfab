/*
 * Holds a ConstraintLayout root with a ShapeableImageView and a circular progress indicator. The
 * caller supplies the views, and getRoot returns rootView.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class ShapeProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView shapeImageView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  public ShapeProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView shapeImageView,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.shapeImageView = shapeImageView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
