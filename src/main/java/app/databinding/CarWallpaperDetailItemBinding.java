/*
 * Binds car_wallpaper_detail_item, a ConstraintLayout holding the wallpaper image and a circular
 * progress indicator. inflate builds the tree and passes it to bind, which needs both views
 * present and throws NullPointerException with the missing resource name otherwise, so callers can
 * use both fields without null checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.car.sound.engines.simulator.driving.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** A wallpaper's page in the wallpaper pager. */
public final class CarWallpaperDetailItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCarWallpaper;

    @NonNull
    public final CircularProgressIndicator progressCircular;

    public CarWallpaperDetailItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCarWallpaper, @NonNull CircularProgressIndicator progressCircular) {
        this.rootView = rootView;
        this.ivCarWallpaper = ivCarWallpaper;
        this.progressCircular = progressCircular;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CarWallpaperDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent only supplies layout parameters during inflation; when attachToParent is true
        // the root is added to it afterwards, so that parent must not be null.
        View root = inflater.inflate(R.layout.car_wallpaper_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarWallpaperDetailItemBinding bind(@NonNull View rootView) {
        int id;
        // If both views are missing, only iv_car_wallpaper is reported, since the first failed
        // lookup breaks out before the second runs.
        missingId: {
            id = R.id.iv_car_wallpaper;
            ImageView ivCarWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (ivCarWallpaper == null) {
                break missingId;
            }

            id = R.id.progress_circular;
            CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException.
            return new CarWallpaperDetailItemBinding((ConstraintLayout) rootView, ivCarWallpaper, progressCircular);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
