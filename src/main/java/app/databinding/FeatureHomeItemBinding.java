/*
 * Wraps a list-item view rooted in a RelativeLayout and exposes its avatar image and label. bind
 * looks up both children by id under the given root and either returns a new binding or throws,
 * naming the first id it could not find.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.car.sound.engines.simulator.driving.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Same children as FeatureItemBinding, but here the root is a RelativeLayout.
 */
public final class FeatureHomeItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final TextView labelText;

    public FeatureHomeItemBinding(@NonNull RelativeLayout rootView,
        @NonNull ShapeableImageView avatarImage, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.labelText = labelText;
    }

    @NonNull
    public static FeatureHomeItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup jump past the return while id still holds the
        // view that was missing. For example, if avatar_image exists but label_text does not, id
        // is label_text when the throw runs.
        missingId: {
            id = R.id.avatar_image;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            // The cast throws a ClassCastException if the root passed in is not a RelativeLayout.
            return new FeatureHomeItemBinding((RelativeLayout) rootView, avatarImage, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
