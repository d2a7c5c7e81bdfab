package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Pairs a text label and an EditText with an ImageView and a nested toolbar binding.
 */
public final class SearchFieldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  /**
   * Held as the base EditText type, so any EditText subclass fits this slot.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  public SearchFieldBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull EditText editText, @NonNull ImageView imageView,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.textView = textView;
    this.editText = editText;
    this.imageView = imageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
