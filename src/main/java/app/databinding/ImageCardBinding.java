/*
 * Gives typed access to a card's ConstraintLayout root, a RelativeLayout container, an icon image
 * and a shaped photo image. It is filled through its constructor with views the caller has already
 * found; nothing here inflates a layout or looks up ids.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout frameLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ShapeableImageView photoImage;

    /**
     * The views are stored as given, and the NonNull annotations are not checked when the
     * constructor runs.
     */
    public ImageCardBinding(@NonNull ConstraintLayout rootView,
        @NonNull RelativeLayout frameLayout, @NonNull ImageView iconImage,
        @NonNull ShapeableImageView photoImage) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.iconImage = iconImage;
        this.photoImage = photoImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
