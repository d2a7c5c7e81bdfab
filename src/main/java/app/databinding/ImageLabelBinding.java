/*
 * Inflates the image_label layout and binds its action image and label text under a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind. bind finds the image,
 * then the label, and either returns the binding or throws naming the first id it could not find.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.car.sound.engines.simulator.driving.R;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivGifAction;

    @NonNull
    public final TextView labelText;

    /**
     * Unlike the other bindings here, the root comes last, after the image and the label; bind
     * follows this order.
     */
    public ImageLabelBinding(@NonNull ImageView ivGifAction, @NonNull TextView labelText,
        @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.ivGifAction = ivGifAction;
    }

    @NonNull
    public static ImageLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageLabelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params. The root joins the parent only through the
        // explicit addView below.
        View root = inflater.inflate(R.layout.image_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageLabelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_gif_action;
            ImageView ivGifAction = ViewBindings.findChildViewById(rootView, id);
            if (ivGifAction == null) {
                break missingId;
            }
            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or the cast throws a ClassCastException before
            // any binding is returned.
            return new ImageLabelBinding(ivGifAction, labelText, (ConstraintLayout) rootView);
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
