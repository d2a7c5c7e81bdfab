/*
 * Resolves the settings layout into typed fields: a background image, the toolbar as a nested
 * binding, a sound button, several text rows and a native ad view. inflate creates the tree
 * without a parent and hands it to bind. bind looks up the nine required children in a fixed order
 * and throws with the resource name of the first one that is absent. The toolbar binding is built
 * as soon as its view is found, partway through the lookups. getRoot returns the ConstraintLayout
 * root for the caller to place in a container.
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
import com.veltelix.ads.NativeAdView;

public final class FragmentSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBackground;

    /**
     * A nested binding, so the toolbar's inner views are reached as toolBar's fields and not as
     * fields of this class.
     */
    @NonNull
    public final ToolbarLayoutBinding toolBar;

    /**
     * Typed as ImageView, so the view with id btn_sound must be an ImageView or a subclass, or the
     * typed lookup fails with a ClassCastException.
     */
    @NonNull
    public final ImageView btnSound;

    /**
     * The four container rows and settingCmp are plain TextViews, each resolved from its own id,
     * and each one is required; any one of them missing aborts bind.
     */
    @NonNull
    public final TextView settingShareContainer;

    @NonNull
    public final TextView settingRateContainer;

    @NonNull
    public final TextView settingPolicyContainer;

    @NonNull
    public final TextView settingFeedbackContainer;

    @NonNull
    public final TextView settingCmp;

    /**
     * Typed with the ad library's view class; the generic lookup result is cast to this type on
     * assignment, so any other view type under native_ad_view throws ClassCastException inside
     * bind.
     */
    @NonNull
    public final NativeAdView nativeAdView;

    /**
     * Takes ten views positionally, five of them TextViews in a row, so swapping two of those
     * arguments still compiles but puts views in the wrong fields.
     */
    public FragmentSettingBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView ivBackground,
        @NonNull ToolbarLayoutBinding toolBar,
        @NonNull ImageView btnSound,
        @NonNull TextView settingShareContainer,
        @NonNull TextView settingRateContainer,
        @NonNull TextView settingPolicyContainer,
        @NonNull TextView settingFeedbackContainer,
        @NonNull TextView settingCmp,
        @NonNull NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.toolBar = toolBar;
        this.btnSound = btnSound;
        this.settingShareContainer = settingShareContainer;
        this.settingRateContainer = settingRateContainer;
        this.settingPolicyContainer = settingPolicyContainer;
        this.settingFeedbackContainer = settingFeedbackContainer;
        this.settingCmp = settingCmp;
        this.nativeAdView = nativeAdView;
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent leaves the root unattached and without parent layout
        // params; attaching it is up to the caller.
        return bind(inflater.inflate(R.layout.fragment_setting, null, false));
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View rootView) {
        int id;
        // Every failed check breaks out of this block with id still set to the id it was seeking,
        // so the code after the block can name it.
        missingId: {
            id = R.id.iv_background;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }
            id = R.id.tool_bar;
            View toolBarRoot = ViewBindings.findChildViewById(rootView, id);
            if (toolBarRoot == null) {
                break missingId;
            }
            // The nested toolbar binding is created here, straight after its view is found, so it
            // runs even when a later required view turns out to be missing. The other bindings
            // here build it only in the final constructor call.
            ToolbarLayoutBinding toolBar = ToolbarLayoutBinding.bind(toolBarRoot);
            id = R.id.btn_sound;
            ImageView btnSound = ViewBindings.findChildViewById(rootView, id);
            if (btnSound == null) {
                break missingId;
            }
            id = R.id.setting_share_container;
            TextView settingShareContainer = ViewBindings.findChildViewById(rootView, id);
            if (settingShareContainer == null) {
                break missingId;
            }
            id = R.id.setting_rate_container;
            TextView settingRateContainer = ViewBindings.findChildViewById(rootView, id);
            if (settingRateContainer == null) {
                break missingId;
            }
            id = R.id.setting_policy_container;
            TextView settingPolicyContainer = ViewBindings.findChildViewById(rootView, id);
            if (settingPolicyContainer == null) {
                break missingId;
            }
            id = R.id.setting_feedback_container;
            TextView settingFeedbackContainer = ViewBindings.findChildViewById(rootView, id);
            if (settingFeedbackContainer == null) {
                break missingId;
            }
            id = R.id.setting_cmp;
            TextView settingCmp = ViewBindings.findChildViewById(rootView, id);
            if (settingCmp == null) {
                break missingId;
            }
            id = R.id.native_ad_view;
            NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }
            // Reached only when all nine lookups succeeded. The cast requires the root of this
            // layout to be a ConstraintLayout.
            return new FragmentSettingBinding((ConstraintLayout) rootView, ivBackground, toolBar, btnSound, settingShareContainer, settingRateContainer, settingPolicyContainer, settingFeedbackContainer, settingCmp, nativeAdView);
        }
        // Example: if setting_cmp is the first missing view, id still equals that id, so the
        // message ends in a resource name of the form "<package>:id/setting_cmp".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
