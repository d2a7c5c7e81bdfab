/*
 * Binds the three child views of one sound-grid cell, an image, a circular progress indicator and
 * a name label, under a ConstraintLayout root. inflate builds the cell against a parent and hands
 * it to bind. bind looks the views up in order and throws, naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.car.sound.engines.simulator.driving.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** A sound of a category in the sound grid. */
public final class EngineSirenItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCategorySound;

    @NonNull
    public final CircularProgressIndicator progressCircular;

    @NonNull
    public final TextView tvSoundName;

    public EngineSirenItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCategorySound, @NonNull CircularProgressIndicator progressCircular, @NonNull TextView tvSoundName) {
        this.rootView = rootView;
        this.ivCategorySound = ivCategorySound;
        this.progressCircular = progressCircular;
        this.tvSoundName = tvSoundName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates against the parent with attachToRoot false, so the root gets LayoutParams generated
     * by that parent; attaching, if asked for, happens afterwards through addView. With
     * attachToParent true, parent must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static EngineSirenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.engine_siren_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child is detected only once the cell is
        // already in the parent.
        return bind(root);
    }

    @NonNull
    public static EngineSirenItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_category_sound;
            ImageView ivCategorySound = ViewBindings.findChildViewById(rootView, id);
            if (ivCategorySound == null) {
                break missingId;
            }

            id = R.id.progress_circular;
            CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            id = R.id.tv_sound_name;
            TextView tvSoundName = ViewBindings.findChildViewById(rootView, id);
            if (tvSoundName == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type fails here with
            // ClassCastException.
            return new EngineSirenItemBinding((ConstraintLayout) rootView, ivCategorySound, progressCircular, tvSoundName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
