/*
 * Binds one list item's seven child views to typed fields under a ConstraintLayout root. There is
 * no inflate method, so callers inflate the item layout themselves and pass its root to bind. bind
 * checks each required id in a fixed order and either returns a filled instance or throws, naming
 * the first id it could not find. getRoot returns the root that was passed in, so callers can keep
 * the binding alongside that view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.car.sound.engines.simulator.driving.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * One motorbike of the list.
 */
public final class MotorItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivMotorItem;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvCompany;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvNew;

    @NonNull
    public final ImageView bgLock;

    /**
     * Stores the eight views exactly as given, with no checks; four of them are TextViews in a
     * row, so argument order must match the field meaning.
     */
    public MotorItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMotorItem, @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView tvName, @NonNull TextView tvCompany, @NonNull TextView tvNumber, @NonNull TextView tvNew, @NonNull ImageView bgLock) {
        this.rootView = rootView;
        this.ivMotorItem = ivMotorItem;
        this.progressIndicator = progressIndicator;
        this.tvName = tvName;
        this.tvCompany = tvCompany;
        this.tvNumber = tvNumber;
        this.tvNew = tvNew;
        this.bgLock = bgLock;
    }

    @NonNull
    public static MotorItemBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: any missing view breaks out to the throw after it, with id left on the
        // view that was missing.
        missingId: {
            id = R.id.iv_motor_item;
            ImageView ivMotorItem = ViewBindings.findChildViewById(rootView, id);
            if (ivMotorItem == null) {
                break missingId;
            }

            // Typed as a Material CircularProgressIndicator; a different progress class under
            // progress_indicator fails the cast made on assignment.
            id = R.id.progress_indicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_company;
            TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvCompany == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_new;
            TextView tvNew = ViewBindings.findChildViewById(rootView, id);
            if (tvNew == null) {
                break missingId;
            }

            // bg_lock is looked up last, so its absence is reported only when all six earlier
            // views are present.
            id = R.id.bg_lock;
            ImageView bgLock = ViewBindings.findChildViewById(rootView, id);
            if (bgLock == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, since it is cast here after every lookup has
            // passed.
            return new MotorItemBinding((ConstraintLayout) rootView, ivMotorItem, progressIndicator, tvName, tvCompany, tvNumber, tvNew, bgLock);
        }
        // Example: if tv_company is missing but iv_motor_item, progress_indicator and tv_name are
        // present, id equals tv_company here, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
