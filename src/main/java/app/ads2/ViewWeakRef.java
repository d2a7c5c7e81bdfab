/*
 * WeakReference subclass that only accepts a View, so the view stays collectable.
 */
package app.ads2;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewWeakRef extends WeakReference {
    public ViewWeakRef(View view) {
        super(view);
    }
}
