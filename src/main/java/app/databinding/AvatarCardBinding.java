package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Same children as AvatarLabelBinding, but here the root is a RelativeLayout.
 */
public final class AvatarCardBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final TextView labelText;

    /**
     * Avatar comes before label. The distinct types make a swapped call fail to compile.
     */
    public AvatarCardBinding(@NonNull RelativeLayout rootView,
        @NonNull ShapeableImageView avatarImage, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
