/*
 * Holds a ConstraintLayout root with a ShapeableImageView, a circular progress indicator, a text
 * view and a divider. The caller passes every view, and getRoot returns rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class ProgressTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView shapeImageView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView textView;

  /**
   * divider is a plain View, so any view type fits here.
   */
  @NonNull
  public final View divider;

  public ProgressTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView shapeImageView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView textView,
      @NonNull View divider) {
    this.rootView = rootView;
    this.shapeImageView = shapeImageView;
    this.progressIndicator = progressIndicator;
    this.textView = textView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
