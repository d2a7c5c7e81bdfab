/*
 * Holds a card's ConstraintLayout root together with an inner ConstraintLayout, title and body
 * text, icon and photo images, and a nested ToolbarLayoutBinding. It does no lookup of its own:
 * the caller builds the nested toolbar binding first and passes it, with the other views, to the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class NativeAdCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ShapeableImageView photoImage;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final TextView titleText;

    /**
     * The title comes right after the root and the body comes last. Both are TextViews, so
     * swapping them still compiles.
     */
    public NativeAdCardBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView titleText, @NonNull ConstraintLayout innerLayout,
        @NonNull ImageView iconImage, @NonNull ShapeableImageView photoImage,
        @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull TextView bodyText) {
        this.rootView = rootView;
        this.innerLayout = innerLayout;
        this.bodyText = bodyText;
        this.iconImage = iconImage;
        this.photoImage = photoImage;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
