/*
 * Binds dialog_background, a LinearLayout root holding the rv_backgrounds RecyclerView; inflate
 * builds it with no parent, and bind requires the list to be present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.car.sound.engines.simulator.driving.R;

/**
 * The background picker sheet.
 */
public final class DialogBackgroundBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvBackgrounds;

    public DialogBackgroundBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvBackgrounds) {
        this.rootView = rootView;
        this.rvBackgrounds = rvBackgrounds;
    }

    @NonNull
    public static DialogBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given LayoutParams from a
        // parent; its user has to place it through getRoot.
        return bind(inflater.inflate(R.layout.dialog_background, null, false));
    }

    @NonNull
    public static DialogBackgroundBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A missing rv_backgrounds makes bind throw NullPointerException naming that id, so
            // the field is never null.
            id = R.id.rv_backgrounds;
            RecyclerView rvBackgrounds = ViewBindings.findChildViewById(rootView, id);
            if (rvBackgrounds == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new DialogBackgroundBinding((LinearLayout) rootView, rvBackgrounds);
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
