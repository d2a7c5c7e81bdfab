/*
 * Binds the drive_car layout: a ConstraintLayout root holding the toolbar, dashboard texts and
 * images, four LottieAnimationViews, the wheel, pedals, switches, a SpeedGauge, a banner container
 * and a NativeAdView. inflate builds the tree with no parent and hands it to bind, which searches
 * for all twenty-six children in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. Only when every lookup succeeds is the toolbar view wrapped in
 * its own binding and the whole set passed to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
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
import app.view.SpeedGauge;
import com.airbnb.lottie.LottieAnimationView;
import com.car.sound.engines.simulator.driving.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.veltelix.ads.NativeAdView;

/**
 * The car drive screen: the dashboard, the pedals, the wheel and the switches.
 */
public final class DriveCarBinding implements ViewBinding {
    /**
     * The layout's root, cast in bind to ConstraintLayout; getRoot returns this same view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The toolbar is held as a ToolbarLayoutBinding built from the tool_bar view, not as the view
     * itself; its root is reached through that binding's getRoot.
     */
    @NonNull
    public final ToolbarLayoutBinding toolBar;

    @NonNull
    public final TextView tvCarName;

    @NonNull
    public final ImageView ivWarningOutGasFull;

    @NonNull
    public final ImageView ivUmbrellaWiper;

    @NonNull
    public final ProgressBar ivGasTank;

    @NonNull
    public final LottieAnimationView lottieOpenKey;

    @NonNull
    public final LottieAnimationView lottieStartCar;

    @NonNull
    public final ImageView ivSteeringWheel;

    @NonNull
    public final CircularProgressIndicator progressCircular;

    @NonNull
    public final ImageView ivKey;

    @NonNull
    public final ImageView ivAirBag;

    @NonNull
    public final ImageView ivAlert;

    @NonNull
    public final ImageView ivHeadLight;

    @NonNull
    public final ImageView ivWarning;

    @NonNull
    public final ImageView ivStartEngine;

    @NonNull
    public final ImageView btnTurnWiper;

    @NonNull
    public final ImageView horn;

    @NonNull
    public final ImageView ivBrake;

    @NonNull
    public final ImageView ivAccelerator;

    @NonNull
    public final ImageView btnTurnSignal;

    /**
     * The turn signals are LottieAnimationViews, like lottieOpenKey and lottieStartCar, so the
     * layout must declare them with that class.
     */
    @NonNull
    public final LottieAnimationView ivTurnSignLeft;

    @NonNull
    public final LottieAnimationView ivTurnSignRight;

    @NonNull
    public final TextView tvShowWarning;

    @NonNull
    public final SpeedGauge ivSpeed;

    @NonNull
    public final RelativeLayout banner;

    /**
     * A NativeAdView from com.veltelix.ads, not Google's class of the same name, as the import
     * shows.
     */
    @NonNull
    public final NativeAdView nativeAdView;

    /**
     * Takes every view already found and only assigns them; nothing is checked here, so code that
     * builds a binding directly must pass the right views itself.
     */
    public DriveCarBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarLayoutBinding toolBar, @NonNull TextView tvCarName, @NonNull ImageView ivWarningOutGasFull, @NonNull ImageView ivUmbrellaWiper, @NonNull ProgressBar ivGasTank, @NonNull LottieAnimationView lottieOpenKey, @NonNull LottieAnimationView lottieStartCar, @NonNull ImageView ivSteeringWheel, @NonNull CircularProgressIndicator progressCircular, @NonNull ImageView ivKey, @NonNull ImageView ivAirBag, @NonNull ImageView ivAlert, @NonNull ImageView ivHeadLight, @NonNull ImageView ivWarning, @NonNull ImageView ivStartEngine, @NonNull ImageView btnTurnWiper, @NonNull ImageView horn, @NonNull ImageView ivBrake, @NonNull ImageView ivAccelerator, @NonNull ImageView btnTurnSignal, @NonNull LottieAnimationView ivTurnSignLeft, @NonNull LottieAnimationView ivTurnSignRight, @NonNull TextView tvShowWarning, @NonNull SpeedGauge ivSpeed, @NonNull RelativeLayout banner, @NonNull NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.tvCarName = tvCarName;
        this.ivWarningOutGasFull = ivWarningOutGasFull;
        this.ivUmbrellaWiper = ivUmbrellaWiper;
        this.ivGasTank = ivGasTank;
        this.lottieOpenKey = lottieOpenKey;
        this.lottieStartCar = lottieStartCar;
        this.ivSteeringWheel = ivSteeringWheel;
        this.progressCircular = progressCircular;
        this.ivKey = ivKey;
        this.ivAirBag = ivAirBag;
        this.ivAlert = ivAlert;
        this.ivHeadLight = ivHeadLight;
        this.ivWarning = ivWarning;
        this.ivStartEngine = ivStartEngine;
        this.btnTurnWiper = btnTurnWiper;
        this.horn = horn;
        this.ivBrake = ivBrake;
        this.ivAccelerator = ivAccelerator;
        this.btnTurnSignal = btnTurnSignal;
        this.ivTurnSignLeft = ivTurnSignLeft;
        this.ivTurnSignRight = ivTurnSignRight;
        this.tvShowWarning = tvShowWarning;
        this.ivSpeed = ivSpeed;
        this.banner = banner;
        this.nativeAdView = nativeAdView;
    }

    @NonNull
    public static DriveCarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent, so the root is not attached and gets no LayoutParams from a
        // parent; unlike the item bindings there is no attach option.
        return bind(inflater.inflate(R.layout.drive_car, null, false));
    }

    /**
     * A root that is not a ViewGroup has no children to search, so the first lookup, tool_bar,
     * already fails and is the id reported.
     */
    @NonNull
    public static DriveCarBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first; a break leaves this labelled block with id holding the view
        // that was not found, and the code after the block turns it into the exception.
        missingId: {
            id = R.id.tool_bar;
            // Found as a plain View since it is handed to ToolbarLayoutBinding.bind at the end
            // rather than stored directly.
            View toolBarView = ViewBindings.findChildViewById(rootView, id);
            if (toolBarView == null) {
                break missingId;
            }

            id = R.id.tv_car_name;
            TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
            if (tvCarName == null) {
                break missingId;
            }

            id = R.id.iv_warning_out_gas_full;
            ImageView ivWarningOutGasFull = ViewBindings.findChildViewById(rootView, id);
            if (ivWarningOutGasFull == null) {
                break missingId;
            }

            id = R.id.iv_umbrella_wiper;
            ImageView ivUmbrellaWiper = ViewBindings.findChildViewById(rootView, id);
            if (ivUmbrellaWiper == null) {
                break missingId;
            }

            id = R.id.iv_gas_tank;
            // The generic lookup is cast on assignment, so the layout's iv_gas_tank view must be a
            // ProgressBar or a subclass, or this throws ClassCastException before the null check.
            ProgressBar ivGasTank = ViewBindings.findChildViewById(rootView, id);
            if (ivGasTank == null) {
                break missingId;
            }

            id = R.id.lottie_open_key;
            LottieAnimationView lottieOpenKey = ViewBindings.findChildViewById(rootView, id);
            if (lottieOpenKey == null) {
                break missingId;
            }

            id = R.id.lottie_start_car;
            LottieAnimationView lottieStartCar = ViewBindings.findChildViewById(rootView, id);
            if (lottieStartCar == null) {
                break missingId;
            }

            id = R.id.iv_steering_wheel;
            ImageView ivSteeringWheel = ViewBindings.findChildViewById(rootView, id);
            if (ivSteeringWheel == null) {
                break missingId;
            }

            // progress_circular is also the id of the item layouts' progress indicators; here it
            // is searched only below this layout's root.
            id = R.id.progress_circular;
            CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            id = R.id.iv_key;
            ImageView ivKey = ViewBindings.findChildViewById(rootView, id);
            if (ivKey == null) {
                break missingId;
            }

            id = R.id.iv_air_bag;
            ImageView ivAirBag = ViewBindings.findChildViewById(rootView, id);
            if (ivAirBag == null) {
                break missingId;
            }

            id = R.id.iv_alert;
            ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
            if (ivAlert == null) {
                break missingId;
            }

            id = R.id.iv_head_light;
            ImageView ivHeadLight = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadLight == null) {
                break missingId;
            }

            id = R.id.iv_warning;
            ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
            if (ivWarning == null) {
                break missingId;
            }

            id = R.id.iv_start_engine;
            ImageView ivStartEngine = ViewBindings.findChildViewById(rootView, id);
            if (ivStartEngine == null) {
                break missingId;
            }

            id = R.id.btn_turn_wiper;
            ImageView btnTurnWiper = ViewBindings.findChildViewById(rootView, id);
            if (btnTurnWiper == null) {
                break missingId;
            }

            id = R.id.horn;
            ImageView horn = ViewBindings.findChildViewById(rootView, id);
            if (horn == null) {
                break missingId;
            }

            id = R.id.iv_brake;
            ImageView ivBrake = ViewBindings.findChildViewById(rootView, id);
            if (ivBrake == null) {
                break missingId;
            }

            id = R.id.iv_accelerator;
            ImageView ivAccelerator = ViewBindings.findChildViewById(rootView, id);
            if (ivAccelerator == null) {
                break missingId;
            }

            id = R.id.btn_turn_signal;
            ImageView btnTurnSignal = ViewBindings.findChildViewById(rootView, id);
            if (btnTurnSignal == null) {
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

            id = R.id.tv_show_warning;
            TextView tvShowWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvShowWarning == null) {
                break missingId;
            }

            // Assigning the generic result to SpeedGauge casts it; a view of another class under
            // iv_speed throws ClassCastException rather than reaching the null check.
            id = R.id.iv_speed;
            SpeedGauge ivSpeed = ViewBindings.findChildViewById(rootView, id);
            if (ivSpeed == null) {
                break missingId;
            }

            id = R.id.banner;
            RelativeLayout banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            // native_ad_view is the last lookup, so a layout missing it fails only after all
            // twenty-five earlier views were found.
            id = R.id.native_ad_view;
            NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }

            // ToolbarLayoutBinding.bind runs only here, after all twenty-six lookups succeeded;
            // the root cast requires a ConstraintLayout root.
            return new DriveCarBinding((ConstraintLayout) rootView, ToolbarLayoutBinding.bind(toolBarView), tvCarName, ivWarningOutGasFull, ivUmbrellaWiper, ivGasTank, lottieOpenKey, lottieStartCar, ivSteeringWheel, progressCircular, ivKey, ivAirBag, ivAlert, ivHeadLight, ivWarning, ivStartEngine, btnTurnWiper, horn, ivBrake, ivAccelerator, btnTurnSignal, ivTurnSignLeft, ivTurnSignRight, tvShowWarning, ivSpeed, banner, nativeAdView);
        }
        // Example: a layout lacking both iv_key and horn reports only iv_key, since iv_key is
        // searched first and the break skips the rest.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
