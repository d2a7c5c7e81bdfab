/*
 * Wraps the views of the motor detail layout in typed final fields so callers reach them without
 * repeated lookups. inflate builds the view tree without a parent and passes its root to bind.
 * bind looks up each required child by id in a fixed order. It either returns a fully filled
 * instance or throws, naming the first id it could not find. The toolbar child is wrapped in its
 * own nested binding, and getRoot returns the same root that bind received.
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
 * The motorbike detail, whose frame hosts the drive screen.
 */
public final class FragmentMotorDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A nested binding built from the child with id tool_bar, so the toolbar's own views are
     * reached through it rather than through this class.
     */
    @NonNull
    public final ToolbarLayoutBinding toolBar;

    @NonNull
    public final ImageView ivMotor;

    @NonNull
    public final CircularProgressIndicator progressCircular;

    @NonNull
    public final TextView tvMotorName;

    @NonNull
    public final TextView btnDrive;

    /**
     * Stores the views exactly as given and checks none of them, so it is normally reached through
     * bind, which has already found each one.
     */
    public FragmentMotorDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarLayoutBinding toolBar, @NonNull ImageView ivMotor, @NonNull CircularProgressIndicator progressCircular, @NonNull TextView tvMotorName, @NonNull TextView btnDrive) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.ivMotor = ivMotor;
        this.progressCircular = progressCircular;
        this.tvMotorName = tvMotorName;
        this.btnDrive = btnDrive;
    }

    @NonNull
    public static FragmentMotorDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is not attached anywhere and gets no parent layout
        // params, so the caller must add it to a container itself.
        return bind(inflater.inflate(R.layout.fragment_motor_detail, null, false));
    }

    @NonNull
    public static FragmentMotorDetailBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each failed lookup breaks out to the throw below while id still holds
        // the id being sought, so one error path serves all five checks.
        missingId: {
            id = R.id.tool_bar;
            View toolBarView = ViewBindings.findChildViewById(rootView, id);
            if (toolBarView == null) {
                break missingId;
            }

            id = R.id.iv_motor;
            ImageView ivMotor = ViewBindings.findChildViewById(rootView, id);
            if (ivMotor == null) {
                break missingId;
            }

            id = R.id.progress_circular;
            CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            id = R.id.tv_motor_name;
            TextView tvMotorName = ViewBindings.findChildViewById(rootView, id);
            if (tvMotorName == null) {
                break missingId;
            }

            id = R.id.btn_drive;
            TextView btnDrive = ViewBindings.findChildViewById(rootView, id);
            if (btnDrive == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so bind must receive the root of this exact
            // layout, or the cast throws ClassCastException.
            return new FragmentMotorDetailBinding((ConstraintLayout) rootView, ToolbarLayoutBinding.bind(toolBarView), ivMotor, progressCircular, tvMotorName, btnDrive);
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
