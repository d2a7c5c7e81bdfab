package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a LinearLayout that nests another LinearLayout.
 */
public final class DoubleImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView imageEnd;

  /**
   * rootView and linearLayout share a type, as do imageView and imageEnd. Swapping either pair
   * still compiles.
   */
  public DoubleImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull ImageView imageEnd) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.imageEnd = imageEnd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
