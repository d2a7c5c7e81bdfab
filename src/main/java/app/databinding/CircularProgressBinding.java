/*
 * Holds final references to a ConstraintLayout root and its avatar image, circular progress
 * indicator, label and divider, so callers reach these views without repeated lookups. It has no
 * inflate or bind method, so it is built through the constructor from views the caller already
 * holds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class CircularProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    /**
     * The arguments follow this order, not the field order: the progress indicator comes third,
     * before the label, and the divider comes last.
     */
    public CircularProgressBinding(@NonNull ConstraintLayout rootView,
        @NonNull ShapeableImageView avatarImage,
        @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView labelText,
        @NonNull View dividerView) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.progressIndicator = progressIndicator;
        this.labelText = labelText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
