/*
 * Holds typed references to every child view of the motorbike drive layout, so screen code can
 * reach them without repeated lookups. An instance comes from inflate, which builds the layout
 * detached, or from bind on a root that is already inflated; inflate also ends in bind. bind looks
 * up twenty-one children in a fixed order and wraps the tool bar in a nested ToolbarLayoutBinding.
 * It then either returns an instance or throws at the first child it cannot find, so it never
 * passes a null view to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.car.sound.engines.simulator.driving.R;
import com.veltelix.ads.NativeAdView;

/**
 * The motorbike drive screen over its background video.
 */
public final class DriveMotorBinding implements ViewBinding {
    /**
     * The layout root that getRoot returns; bind gets it by casting the view it was given, so the
     * layout's top element must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds a nested binding built from the tool bar view, not the view itself, so the tool bar's
     * own children are reached through this field.
     */
    @NonNull
    public final ToolbarLayoutBinding toolBar;

    @NonNull
    public final TextView tvMotorName;

    @NonNull
    public final ImageView ivWarningOutGasFull;

    @NonNull
    public final LottieAnimationView lottieStart;

    /**
     * Named like the image views but typed as a ProgressBar; the field type, the inferred type in
     * bind and the layout element must all agree.
     */
    @NonNull
    public final ProgressBar ivGasTank;

    @NonNull
    public final ImageView ivHandlebar;

    @NonNull
    public final ImageView ivHeadLight;

    @NonNull
    public final ImageView ivStartMotor;

    @NonNull
    public final ImageView ivHorn;

    @NonNull
    public final ImageView btnTurnOffSignal;

    @NonNull
    public final ImageView btnTurnSignalLeft;

    @NonNull
    public final ImageView btnTurnSignalRight;

    @NonNull
    public final ImageView ivAccelerator;

    @NonNull
    public final ImageView ivBrake;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvShowWarning;

    @NonNull
    public final LottieAnimationView ivTurnSignLeft;

    @NonNull
    public final LottieAnimationView ivTurnSignRight;

    /**
     * Typed as a SurfaceView, so drawing into it goes through its surface holder rather than
     * ordinary view drawing.
     */
    @NonNull
    public final SurfaceView vvBackground;

    @NonNull
    public final RelativeLayout banner;

    /**
     * Comes from an ads library, yet bind requires it like any other child, so a layout without it
     * fails to bind.
     */
    @NonNull
    public final NativeAdView nativeAdView;

    /**
     * Only stores the given references and checks nothing, so any caller other than bind must pass
     * non-null views that belong to the same layout.
     */
    public DriveMotorBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarLayoutBinding toolBar, @NonNull TextView tvMotorName, @NonNull ImageView ivWarningOutGasFull, @NonNull LottieAnimationView lottieStart, @NonNull ProgressBar ivGasTank, @NonNull ImageView ivHandlebar, @NonNull ImageView ivHeadLight, @NonNull ImageView ivStartMotor, @NonNull ImageView ivHorn, @NonNull ImageView btnTurnOffSignal, @NonNull ImageView btnTurnSignalLeft, @NonNull ImageView btnTurnSignalRight, @NonNull ImageView ivAccelerator, @NonNull ImageView ivBrake, @NonNull TextView tvSpeed, @NonNull TextView tvShowWarning, @NonNull LottieAnimationView ivTurnSignLeft, @NonNull LottieAnimationView ivTurnSignRight, @NonNull SurfaceView vvBackground, @NonNull RelativeLayout banner, @NonNull NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.tvMotorName = tvMotorName;
        this.ivWarningOutGasFull = ivWarningOutGasFull;
        this.lottieStart = lottieStart;
        this.ivGasTank = ivGasTank;
        this.ivHandlebar = ivHandlebar;
        this.ivHeadLight = ivHeadLight;
        this.ivStartMotor = ivStartMotor;
        this.ivHorn = ivHorn;
        this.btnTurnOffSignal = btnTurnOffSignal;
        this.btnTurnSignalLeft = btnTurnSignalLeft;
        this.btnTurnSignalRight = btnTurnSignalRight;
        this.ivAccelerator = ivAccelerator;
        this.ivBrake = ivBrake;
        this.tvSpeed = tvSpeed;
        this.tvShowWarning = tvShowWarning;
        this.ivTurnSignLeft = ivTurnSignLeft;
        this.ivTurnSignRight = ivTurnSignRight;
        this.vvBackground = vvBackground;
        this.banner = banner;
        this.nativeAdView = nativeAdView;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root is detached and its
     * root-level layout_ attributes get no LayoutParams; the caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static DriveMotorBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.drive_motor, null, false));
    }

    /**
     * rootView must carry these ids beneath it and be a ConstraintLayout; if it is not, the cast
     * in the return throws ClassCastException, and only after all lookups have passed.
     */
    @NonNull
    public static DriveMotorBinding bind(@NonNull View rootView) {
        // Set before each lookup; after a break it still holds the id that was not found, which is
        // how the message names the failing view.
        int id;
        // A labelled block used as an early exit: each failed lookup breaks out to the throw
        // below, and the return inside it is the only normal way out.
        missingId: {
            id = R.id.tool_bar;
            // findChildViewById searches below the root, not the root itself; the tool bar stays a
            // plain View until every other lookup has passed.
            View toolBarView = ViewBindings.findChildViewById(rootView, id);
            if (toolBarView == null) {
                break missingId;
            }

            id = R.id.tv_motor_name;
            TextView tvMotorName = ViewBindings.findChildViewById(rootView, id);
            if (tvMotorName == null) {
                break missingId;
            }

            id = R.id.iv_warning_out_gas_full;
            ImageView ivWarningOutGasFull = ViewBindings.findChildViewById(rootView, id);
            if (ivWarningOutGasFull == null) {
                break missingId;
            }

            id = R.id.lottie_start;
            LottieAnimationView lottieStart = ViewBindings.findChildViewById(rootView, id);
            if (lottieStart == null) {
                break missingId;
            }

            id = R.id.iv_gas_tank;
            ProgressBar ivGasTank = ViewBindings.findChildViewById(rootView, id);
            if (ivGasTank == null) {
                break missingId;
            }

            id = R.id.iv_handlebar;
            ImageView ivHandlebar = ViewBindings.findChildViewById(rootView, id);
            if (ivHandlebar == null) {
                break missingId;
            }

            id = R.id.iv_head_light;
            ImageView ivHeadLight = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadLight == null) {
                break missingId;
            }

            id = R.id.iv_start_motor;
            ImageView ivStartMotor = ViewBindings.findChildViewById(rootView, id);
            if (ivStartMotor == null) {
                break missingId;
            }

            id = R.id.iv_horn;
            ImageView ivHorn = ViewBindings.findChildViewById(rootView, id);
            if (ivHorn == null) {
                break missingId;
            }

            id = R.id.btn_turn_off_signal;
            ImageView btnTurnOffSignal = ViewBindings.findChildViewById(rootView, id);
            if (btnTurnOffSignal == null) {
                break missingId;
            }

            id = R.id.btn_turn_signal_left;
            ImageView btnTurnSignalLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnTurnSignalLeft == null) {
                break missingId;
            }

            id = R.id.btn_turn_signal_right;
            ImageView btnTurnSignalRight = ViewBindings.findChildViewById(rootView, id);
            if (btnTurnSignalRight == null) {
                break missingId;
            }

            id = R.id.iv_accelerator;
            ImageView ivAccelerator = ViewBindings.findChildViewById(rootView, id);
            if (ivAccelerator == null) {
                break missingId;
            }

            id = R.id.iv_brake;
            ImageView ivBrake = ViewBindings.findChildViewById(rootView, id);
            if (ivBrake == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tv_show_warning;
            TextView tvShowWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvShowWarning == null) {
                break missingId;
            }

            id = R.id.iv_turn_sign_left;
            LottieAnimationView ivTurnSignLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivTurnSignLeft == null) {
                break missingId;
            }

            id = R.id.iv_turn_sign_right;
            LottieAnimationView ivTurnSignRight = ViewBindings.findChildViewById(rootView, id);
            if (ivTurnSignRight == null) {
                break missingId;
            }

            id = R.id.vv_background;
            SurfaceView vvBackground = ViewBindings.findChildViewById(rootView, id);
            if (vvBackground == null) {
                break missingId;
            }

            id = R.id.banner;
            RelativeLayout banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            // Last lookup. Because the lookups stop at the first miss, the order sets which id is
            // reported: if both tv_speed and banner are absent, the message names tv_speed.
            id = R.id.native_ad_view;
            NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }

            // The nested tool bar binding is built only here, after all twenty other lookups
            // succeeded, so any failure inside it surfaces after this method's own checks.
            return new DriveMotorBinding((ConstraintLayout) rootView, ToolbarLayoutBinding.bind(toolBarView), tvMotorName, ivWarningOutGasFull, lottieStart, ivGasTank, ivHandlebar, ivHeadLight, ivStartMotor, ivHorn, btnTurnOffSignal, btnTurnSignalLeft, btnTurnSignalRight, ivAccelerator, ivBrake, tvSpeed, tvShowWarning, ivTurnSignLeft, ivTurnSignRight, vvBackground, banner, nativeAdView);
        }
        // Reached only through a break; getResourceName expands the numeric id into its full
        // resource name. The local shares the label's name, which Java allows because labels have
        // their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers are not forced to catch it; no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
