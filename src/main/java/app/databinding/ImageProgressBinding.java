/*
 * Holds a ConstraintLayout root, an image and a circular progress indicator. The caller passes all
 * three views, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class ImageProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * This is the Material CircularProgressIndicator, so progress values are set through its API.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  public ImageProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
