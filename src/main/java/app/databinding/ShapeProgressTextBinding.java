package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

/**
 * Shaped image, circular progress indicator and text under one root. Each is stored once and never
 * reassigned.
 */
public final class ShapeProgressTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView shapeImageView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView textView;

  /**
   * Every parameter type differs, so a misordered call fails to compile.
   */
  public ShapeProgressTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView shapeImageView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView textView) {
    this.rootView = rootView;
    this.shapeImageView = shapeImageView;
    this.progressIndicator = progressIndicator;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
