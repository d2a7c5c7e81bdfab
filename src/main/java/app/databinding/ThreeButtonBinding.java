package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * LinearLayout root with three buttons.
 */
public final class ThreeButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  /**
   * All three buttons share a type, so their order here decides which field gets which view.
   */
  public ThreeButtonBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull Button secondButton, @NonNull Button thirdButton) {
    this.rootView = rootView;
    this.button = button;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
