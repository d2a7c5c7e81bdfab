/*
 * Binds a list-item view rooted in a ConstraintLayout to its avatar image and label text. bind
 * resolves the two children in a fixed order, avatar first, and the first absent child stops the
 * search. The resulting binding keeps the found views in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.sound.engines.simulator.driving.R;

/**
 * Same children as FeatureHomeItemBinding. Only the root type differs: it is a ConstraintLayout here.
 */
public final class FeatureItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final TextView labelText;

    public FeatureItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull ShapeableImageView avatarImage, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.labelText = labelText;
    }

    @NonNull
    public static FeatureItemBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id at the lookup that just failed, so the message after the block
        // names the missing view rather than a later one.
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
            return new FeatureItemBinding((ConstraintLayout) rootView, avatarImage, labelText);
        }
        // getResourceName turns the numeric id into its package:type/entry form, for example
        // ending in id/label_text, which becomes part of the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
