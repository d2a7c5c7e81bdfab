/*
 * Binds the splash layout's three required children, a banner container and two images, to typed
 * fields under a ConstraintLayout root. inflate creates the tree without a parent, and bind throws
 * naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.sound.engines.simulator.driving.R;

public final class FragmentSplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as RelativeLayout, so the view under id banner must be that class or a subclass, or
     * bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout banner;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivIcon;

    public FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout banner,
        @NonNull ImageView ivBackground, @NonNull ImageView ivIcon) {
        this.rootView = rootView;
        this.banner = banner;
        this.ivBackground = ivBackground;
        this.ivIcon = ivIcon;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and has no parent layout params until the
        // caller adds it somewhere.
        return bind(inflater.inflate(R.layout.fragment_splash, null, false));
    }

    @NonNull
    public static FragmentSplashBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still holding the sought id, and the throw below
        // turns it into a resource name.
        missingId: {
            id = R.id.banner;
            RelativeLayout banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            id = R.id.iv_background;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            // Reached only when banner, iv_background and iv_icon were all found; the root must be
            // a ConstraintLayout for this cast.
            return new FragmentSplashBinding((ConstraintLayout) rootView, banner, ivBackground, ivIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
