/*
 * Adapts the ContextCallback interface so that one class can forward a received Context to either
 * of two static handlers. The handler is chosen by the integer fixed at construction, and the same
 * target object is passed to both handlers.
 */
package app.tasks;

import android.content.Context;

import callbacks.ContextCallback;

public final class FragmentContextRunnable implements ContextCallback {

  public final AdChoicesCallbacks target;

  public final int kind;

  public FragmentContextRunnable(AdChoicesCallbacks obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onContext(Context context) {
    int i = this.kind;
    AdChoicesCallbacks adChoicesCallbacks = this.target;
    // kind 0 handles the base class, any other value the fragment subclass
    switch (i) {
      case 0:
        AdChoicesCallbacks.handleContext(adChoicesCallbacks, context);
        return;
      default:
        // Every nonzero kind casts the target to androidx.fragment.app.p_2, which throws
        // ClassCastException if it is not one.
        androidx.fragment.app.p_2.m((androidx.fragment.app.p_2) adChoicesCallbacks, context);
        return;
    }
  }
}
