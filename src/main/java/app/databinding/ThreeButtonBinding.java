/*
 * Gives typed access to a LinearLayout root and its three buttons from the three_button layout.
 * inflate creates the tree and passes its root to bind. bind finds the buttons by id and returns a
 * holder only when all three exist. If one is missing, it throws a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.car.sound.engines.simulator.driving.R;

public final class ThreeButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * button is filled from the btn_home id.
   */
  @NonNull
  public final Button button;

  /**
   * secondButton is filled from the btn_lock id.
   */
  @NonNull
  public final Button secondButton;

  /**
   * thirdButton is filled from the btn_both id.
   */
  @NonNull
  public final Button thirdButton;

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

  @NonNull
  public static ThreeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating without attaching returns the layout's root, not parent, which bind needs. A true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ThreeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    View root = inflater.inflate(R.layout.three_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeButtonBinding bind(@NonNull View rootView) {
    int id;
    // The buttons are searched in the order btn_home, btn_lock, btn_both, and the search stops at
    // the first one missing. The cast below requires the root to be a LinearLayout.
    missingId: {
      id = R.id.btn_home;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.btn_lock;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.btn_both;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      return new ThreeButtonBinding((LinearLayout) rootView, button, secondButton, thirdButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
