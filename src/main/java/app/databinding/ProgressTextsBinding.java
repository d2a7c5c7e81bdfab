/*
 * Holds a ConstraintLayout root with a progress bar, two images and three text views. Nothing is
 * looked up or inflated here, so the constructor's caller decides which view fills each field, and
 * getRoot returns rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ProgressTextsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageEnd;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * textView, titleText and subtitleText share the TextView type, and imageView and imageEnd share
   * ImageView, so a swapped pair still compiles.
   */
  public ProgressTextsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull ImageView imageView, @NonNull ImageView imageEnd,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.textView = textView;
    this.imageView = imageView;
    this.imageEnd = imageEnd;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
