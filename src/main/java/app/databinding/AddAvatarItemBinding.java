/*
 * Wraps the add_avatar_item layout, whose FrameLayout root has no child views bound: inflate
 * builds the view tree, and bind only casts the root, so a root that is not a FrameLayout fails
 * with ClassCastException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.sound.engines.simulator.driving.R;

public final class AddAvatarItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public AddAvatarItemBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static AddAvatarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for the root's layout parameters; attaching is done by addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.add_avatar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddAvatarItemBinding bind(@NonNull View rootView) {
        return new AddAvatarItemBinding((FrameLayout) rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
