/*
 * Holds references to the views of a certificate screen: play-again and share buttons, reward,
 * medal and racer images, a nested tool bar binding and the racer's name label. The constructor is
 * its only way in, so the caller must find each view and build the tool bar binding itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentCertificateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnPlayAgain;

    @NonNull
    public final TextView btnShare;

    @NonNull
    public final ImageView ivCarReward;

    @NonNull
    public final ImageView ivMedal;

    /**
     * A ShapeableImageView, so the racer picture can take a shape from material shape-appearance
     * attributes, unlike the plain reward images.
     */
    @NonNull
    public final ShapeableImageView ivRacer;

    @NonNull
    public final ImageView ivReward1;

    @NonNull
    public final ImageView ivReward2;

    @NonNull
    public final ImageView ivReward3;

    /**
     * A nested binding, not a view; here the field is spelled toolbar, while the other bindings
     * use toolBar.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final TextView tvNameRacer;

    public FragmentCertificateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPlayAgain, @NonNull TextView btnShare, @NonNull ImageView ivCarReward, @NonNull ImageView ivMedal, @NonNull ShapeableImageView ivRacer, @NonNull ImageView ivReward1, @NonNull ImageView ivReward2, @NonNull ImageView ivReward3, @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvNameRacer) {
        this.rootView = rootView;
        this.btnPlayAgain = btnPlayAgain;
        this.btnShare = btnShare;
        this.ivCarReward = ivCarReward;
        this.ivMedal = ivMedal;
        this.ivRacer = ivRacer;
        this.ivReward1 = ivReward1;
        this.ivReward2 = ivReward2;
        this.ivReward3 = ivReward3;
        this.toolbar = toolbar;
        this.tvNameRacer = tvNameRacer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
