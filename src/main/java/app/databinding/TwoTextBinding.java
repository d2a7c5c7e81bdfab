/*
 * Gives typed access to a LinearLayout root and its two text views from the two_text layout.
 * inflate creates the tree and passes its root to bind. bind finds btn_yes and btn_no by id and
 * wraps them, or throws a NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.sound.engines.simulator.driving.R;

public final class TwoTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView btnNo;

  public TwoTextBinding(@NonNull LinearLayout rootView, @NonNull TextView btnYes,
      @NonNull TextView btnNo) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.btnNo = btnNo;
  }

  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The only inflate always passes a null parent, so the inflater has no parent to build the
    // root's layout params from, and its layout_ attributes are dropped until the caller attaches
    // it.
    return bind(inflater.inflate(R.layout.two_text, null, false));
  }

  @NonNull
  public static TwoTextBinding bind(@NonNull View rootView) {
    int id;
    // id records the id being searched, so if btn_yes is found but btn_no is not, the message
    // names btn_no. The cast below requires a LinearLayout root.
    missingId: {
      id = R.id.btn_yes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }
      id = R.id.btn_no;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }
      return new TwoTextBinding((LinearLayout) rootView, btnYes, btnNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
