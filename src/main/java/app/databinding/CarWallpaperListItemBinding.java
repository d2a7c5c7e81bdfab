/*
 * Binds car_wallpaper_list_item: a ConstraintLayout root with the ivCarWallPaper image and a
 * circular progress indicator. bind looks both up below the root, and inflate creates the tree
 * then calls bind, so either path gives a binding with both views or an exception naming the one
 * missing.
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

/** A wallpaper in the wallpaper grid. */
public final class CarWallpaperListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCarWallPaper;

    @NonNull
    public final CircularProgressIndicator progressCircular;

    public CarWallpaperListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCarWallPaper, @NonNull CircularProgressIndicator progressCircular) {
        this.rootView = rootView;
        this.ivCarWallPaper = ivCarWallPaper;
        this.progressCircular = progressCircular;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CarWallpaperListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating against the parent without attaching keeps its layout parameters for the root;
        // the optional addView attaches it and needs the parent to be non-null.
        View root = inflater.inflate(R.layout.car_wallpaper_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarWallpaperListItemBinding bind(@NonNull View rootView) {
        int id;
        // Because id is assigned before each search, after a break it holds R.id.iv_car_wall_paper
        // or R.id.progress_circular, whichever was searched and not found.
        missingId: {
            id = R.id.iv_car_wall_paper;
            ImageView ivCarWallPaper = ViewBindings.findChildViewById(rootView, id);
            if (ivCarWallPaper == null) {
                break missingId;
            }

            id = R.id.progress_circular;
            CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            return new CarWallpaperListItemBinding((ConstraintLayout) rootView, ivCarWallPaper, progressCircular);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
