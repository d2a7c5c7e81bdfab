/*
 * Gives typed access to the share-certificate layout, whose root is a LinearLayout. The layout
 * holds a share button, a certificate container with medal and racer images, a racer name text and
 * the toolbar as a nested binding. inflate creates the tree without a parent and passes it to
 * bind. bind checks the six required children in the order of their ids and throws with the name
 * of the first one missing. The toolbar view is kept as a plain View until all checks pass, and
 * only then is it wrapped.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;

import com.car.sound.engines.simulator.driving.R;

public final class FragmentShareRacerTestBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btnShareCapture;

    /**
     * Exposed as a ConstraintLayout, so the view under cst_certificate must be one, or the typed
     * lookup in bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout cstCertificate;

    @NonNull
    public final ImageView ivMedal;

    /**
     * A Material ShapeableImageView rather than a plain ImageView, so the view under iv_racer must
     * be of that class.
     */
    @NonNull
    public final ShapeableImageView ivRacer;

    @NonNull
    public final ToolbarLayoutBinding toolBar;

    @NonNull
    public final TextView tvNameRacer;

    /**
     * Parameters follow the same order as the lookups in bind; the constructor checks nothing
     * itself.
     */
    public FragmentShareRacerTestBinding(@NonNull LinearLayout rootView, @NonNull TextView btnShareCapture, @NonNull ConstraintLayout cstCertificate, @NonNull ImageView ivMedal, @NonNull ShapeableImageView ivRacer, @NonNull ToolbarLayoutBinding toolBar, @NonNull TextView tvNameRacer) {
        this.rootView = rootView;
        this.btnShareCapture = btnShareCapture;
        this.cstCertificate = cstCertificate;
        this.ivMedal = ivMedal;
        this.ivRacer = ivRacer;
        this.toolBar = toolBar;
        this.tvNameRacer = tvNameRacer;
    }

    @NonNull
    public static FragmentShareRacerTestBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root comes back unattached and without parent layout params.
        return bind(inflater.inflate(R.layout.fragment_share_racer_test, null, false));
    }

    @NonNull
    public static FragmentShareRacerTestBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookups run in order of their ids. If both iv_medal and tool_bar are missing,
            // the message names iv_medal, because it is checked first.
            id = R.id.btn_share_capture;
            TextView btnShareCapture = ViewBindings.findChildViewById(rootView, id);
            if (btnShareCapture == null) {
                break missingId;
            }
            id = R.id.cst_certificate;
            ConstraintLayout cstCertificate = ViewBindings.findChildViewById(rootView, id);
            if (cstCertificate == null) {
                break missingId;
            }
            id = R.id.iv_medal;
            ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
            if (ivMedal == null) {
                break missingId;
            }
            id = R.id.iv_racer;
            ShapeableImageView ivRacer = ViewBindings.findChildViewById(rootView, id);
            if (ivRacer == null) {
                break missingId;
            }
            id = R.id.tool_bar;
            // Kept as a plain View here; it is wrapped into ToolbarLayoutBinding only in the
            // constructor call below, after every other view has been found.
            View toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }
            id = R.id.tv_name_racer;
            TextView tvNameRacer = ViewBindings.findChildViewById(rootView, id);
            if (tvNameRacer == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so bind must receive the root of this layout.
            return new FragmentShareRacerTestBinding((LinearLayout) rootView, btnShareCapture, cstCertificate, ivMedal, ivRacer, ToolbarLayoutBinding.bind(toolBar), tvNameRacer);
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
