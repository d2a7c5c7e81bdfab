// Stand-in for androidx.viewbinding:viewbinding (not served on Maven Central): the lookup that the
// binding classes' bind() uses.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public class ViewBindings {
    private ViewBindings() {
    }

    /** Finds a direct or nested child of rootView with the id, or null. */
    public static <T extends View> T findChildViewById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The library's own argument order, as the dialogs that build their bindings call it. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return findChildViewById(id, rootView);
    }
}
