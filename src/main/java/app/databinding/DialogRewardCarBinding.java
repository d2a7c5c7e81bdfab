/*
 * Holds a LinearLayout root, a cancel image, a btnWatch layout and an item image for one dialog.
 * No lookups happen here, so the caller chooses every view. getRoot returns rootView, which need
 * not contain the others unless the caller ensures it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class DialogRewardCarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  /**
   * btnWatch is typed as a LinearLayout, so only LinearLayout methods are available on it without
   * a cast.
   */
  @NonNull
  public final LinearLayout btnWatch;

  @NonNull
  public final ImageView ivItem;

  /**
   * rootView and btnWatch share a type, as do btnCancel and ivItem. Swapping either pair
   * still compiles.
   */
  public DialogRewardCarBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCancel,
      @NonNull LinearLayout btnWatch, @NonNull ImageView ivItem) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnWatch = btnWatch;
    this.ivItem = ivItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
