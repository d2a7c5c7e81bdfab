/*
 * Binds dialog_change_avatar: a LinearLayout root whose one required child is a RecyclerView under
 * the id rv_backgrounds, the same id the background dialog uses. inflate creates the tree without
 * a parent, and bind fails with NullPointerException if the list is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.sound.engines.simulator.driving.R;

public final class DialogChangeAvatarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvBackgrounds;

    public DialogChangeAvatarBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvBackgrounds) {
        this.rootView = rootView;
        this.rvBackgrounds = rvBackgrounds;
    }

    @NonNull
    public static DialogChangeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent leaves the root unattached and without parent-based
        // LayoutParams.
        return bind(inflater.inflate(R.layout.dialog_change_avatar, null, false));
    }

    @NonNull
    public static DialogChangeAvatarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_backgrounds;
            RecyclerView rvBackgrounds = ViewBindings.findChildViewById(rootView, id);
            if (rvBackgrounds == null) {
                break missingId;
            }
            // The root must be a LinearLayout; any other type throws ClassCastException.
            return new DialogChangeAvatarBinding((LinearLayout) rootView, rvBackgrounds);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
