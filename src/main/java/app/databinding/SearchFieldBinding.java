/*
 * Gives typed access to the views of the search_field layout: a send text, an edit field, a
 * background image and a nested toolbar binding. inflate creates the tree and passes its root to
 * bind. bind finds each child by id and returns a holder only once all four are present. Otherwise
 * it throws a NullPointerException naming the first missing resource.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.car.sound.engines.simulator.driving.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SearchFieldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSend;

  /**
   * edtFeedBack is an EditText, so the user's input is read from it through the EditText API.
   */
  @NonNull
  public final EditText edtFeedBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ToolbarLayoutBinding toolBar;

  public SearchFieldBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSend,
      @NonNull EditText edtFeedBack, @NonNull ImageView ivBackground,
      @NonNull ToolbarLayoutBinding toolBar) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtFeedBack = edtFeedBack;
    this.ivBackground = ivBackground;
    this.toolBar = toolBar;
  }

  @NonNull
  public static SearchFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot set to false returns the layout's root instead of parent, which
   * bind needs. Attaching then happens by hand, so a true attachToParent requires a non-null
   * parent.
   */
  @NonNull
  public static SearchFieldBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
    boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFieldBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in order: btn_send, edt_feed_back, iv_background, tool_bar. id keeps the last one
    // tried, so a missing edt_feed_back, for example, produces a message naming edt_feed_back, and
    // the later lookups are skipped.
    missingId: {
      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }
      id = R.id.edt_feed_back;
      EditText edtFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedBack == null) {
        break missingId;
      }
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }
      id = R.id.tool_bar;
      View toolBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolBarRoot == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding only after all four lookups succeed. The
      // cast below requires a ConstraintLayout root.
      ToolbarLayoutBinding toolBar = ToolbarLayoutBinding.bind(toolBarRoot);
      return new SearchFieldBinding((ConstraintLayout) rootView, btnSend, edtFeedBack, ivBackground, toolBar);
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
