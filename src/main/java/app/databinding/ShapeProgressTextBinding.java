/*
 * Gives typed access to the views of the category_sound_item layout: a ShapeableImageView, a
 * circular progress indicator and a text view under a ConstraintLayout root. inflate creates the
 * tree and hands its root to bind. bind finds the three children by id in order and returns a
 * holder only when all are present. Otherwise it throws a NullPointerException naming the first
 * missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.car.sound.engines.simulator.driving.R;

public final class ShapeProgressTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView shapeImageView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView textView;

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

  @NonNull
  public static ShapeProgressTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the new root rather than parent, while
   * parent still supplies layout params. When attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static ShapeProgressTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_sound_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeProgressTextBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when one returns null and breaks out, id names that view.
    // If shape_image_view and progress_indicator are found but text_view is not, the message names
    // text_view.
    missingId: {
      id = R.id.shape_image_view;
      ShapeableImageView shapeImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageView == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ShapeProgressTextBinding((ConstraintLayout) rootView, shapeImageView, progressIndicator, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
