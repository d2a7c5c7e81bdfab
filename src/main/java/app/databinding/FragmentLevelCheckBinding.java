/*
 * Holds the views of a level result screen under a LinearLayout root: a next button, five level
 * images, three reward images, car-reward and medal images, a native ad view, a nested tool bar
 * binding and five text labels. inflate builds the layout detached and hands it to bind. bind
 * looks up all eighteen children in field order and stops at the first absent one, throwing with
 * its resource name; otherwise it wraps the tool bar in a ToolbarLayoutBinding and returns the
 * full set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltelix.ads.NativeAdView;

import com.car.sound.engines.simulator.driving.R;

public final class FragmentLevelCheckBinding implements ViewBinding {
    /**
     * A LinearLayout, unlike the ConstraintLayout roots of the other bindings; the cast in bind
     * enforces this.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final ImageView ivCarReward;

    /**
     * First of five separate fields, ivLevel1 to ivLevel5, with no array behind them, so code that
     * walks the levels must name each one.
     */
    @NonNull
    public final ImageView ivLevel1;

    @NonNull
    public final ImageView ivLevel2;

    @NonNull
    public final ImageView ivLevel3;

    @NonNull
    public final ImageView ivLevel4;

    @NonNull
    public final ImageView ivLevel5;

    @NonNull
    public final ImageView ivMedal;

    /**
     * The reward ids put an underscore before the digit (iv_reward_1) while the level ids do not
     * (iv_level1); the ids in bind must match the layout exactly.
     */
    @NonNull
    public final ImageView ivReward1;

    @NonNull
    public final ImageView ivReward2;

    @NonNull
    public final ImageView ivReward3;

    @NonNull
    public final NativeAdView nativeAdView;

    /**
     * Held as a nested binding; bind finds the raw tool bar view and converts it only when it
     * builds the instance.
     */
    @NonNull
    public final ToolbarLayoutBinding toolBar;

    @NonNull
    public final TextView tvEnjoyReward;

    @NonNull
    public final TextView tvLevelLose;

    @NonNull
    public final TextView tvLevelScore;

    @NonNull
    public final TextView tvNameRacer;

    @NonNull
    public final TextView tvTotal;

    public FragmentLevelCheckBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext, @NonNull ImageView ivCarReward, @NonNull ImageView ivLevel1, @NonNull ImageView ivLevel2, @NonNull ImageView ivLevel3, @NonNull ImageView ivLevel4, @NonNull ImageView ivLevel5, @NonNull ImageView ivMedal, @NonNull ImageView ivReward1, @NonNull ImageView ivReward2, @NonNull ImageView ivReward3, @NonNull NativeAdView nativeAdView, @NonNull ToolbarLayoutBinding toolBar, @NonNull TextView tvEnjoyReward, @NonNull TextView tvLevelLose, @NonNull TextView tvLevelScore, @NonNull TextView tvNameRacer, @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.ivCarReward = ivCarReward;
        this.ivLevel1 = ivLevel1;
        this.ivLevel2 = ivLevel2;
        this.ivLevel3 = ivLevel3;
        this.ivLevel4 = ivLevel4;
        this.ivLevel5 = ivLevel5;
        this.ivMedal = ivMedal;
        this.ivReward1 = ivReward1;
        this.ivReward2 = ivReward2;
        this.ivReward3 = ivReward3;
        this.nativeAdView = nativeAdView;
        this.toolBar = toolBar;
        this.tvEnjoyReward = tvEnjoyReward;
        this.tvLevelLose = tvLevelLose;
        this.tvLevelScore = tvLevelScore;
        this.tvNameRacer = tvNameRacer;
        this.tvTotal = tvTotal;
    }

    /**
     * Passes no parent and does not attach, so the caller must add getRoot() to a container; root
     * layout_ attributes are ignored in this call.
     */
    @NonNull
    public static FragmentLevelCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_level_check, null, false));
    }

    @NonNull
    public static FragmentLevelCheckBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, after a break, it names the view that was not found.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below; the return
        // inside is the only normal exit. Order decides the message: with both iv_level3 and
        // tv_total absent, the break happens at iv_level3, so that id is reported.
        missingId: {
            id = R.id.btn_next;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }
            id = R.id.iv_car_reward;
            ImageView ivCarReward = ViewBindings.findChildViewById(rootView, id);
            if (ivCarReward == null) {
                break missingId;
            }
            id = R.id.iv_level1;
            ImageView ivLevel1 = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel1 == null) {
                break missingId;
            }
            id = R.id.iv_level2;
            ImageView ivLevel2 = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel2 == null) {
                break missingId;
            }
            id = R.id.iv_level3;
            ImageView ivLevel3 = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel3 == null) {
                break missingId;
            }
            id = R.id.iv_level4;
            ImageView ivLevel4 = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel4 == null) {
                break missingId;
            }
            id = R.id.iv_level5;
            ImageView ivLevel5 = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel5 == null) {
                break missingId;
            }
            id = R.id.iv_medal;
            ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
            if (ivMedal == null) {
                break missingId;
            }
            id = R.id.iv_reward_1;
            ImageView ivReward1 = ViewBindings.findChildViewById(rootView, id);
            if (ivReward1 == null) {
                break missingId;
            }
            id = R.id.iv_reward_2;
            ImageView ivReward2 = ViewBindings.findChildViewById(rootView, id);
            if (ivReward2 == null) {
                break missingId;
            }
            id = R.id.iv_reward_3;
            ImageView ivReward3 = ViewBindings.findChildViewById(rootView, id);
            if (ivReward3 == null) {
                break missingId;
            }
            id = R.id.native_ad_view;
            NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }
            id = R.id.tool_bar;
            // A plain View that shares the field's name; it becomes a ToolbarLayoutBinding only in
            // the constructor call below.
            View toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }
            id = R.id.tv_enjoy_reward;
            TextView tvEnjoyReward = ViewBindings.findChildViewById(rootView, id);
            if (tvEnjoyReward == null) {
                break missingId;
            }
            id = R.id.tv_level_lose;
            TextView tvLevelLose = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelLose == null) {
                break missingId;
            }
            id = R.id.tv_level_score;
            TextView tvLevelScore = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelScore == null) {
                break missingId;
            }
            id = R.id.tv_name_racer;
            TextView tvNameRacer = ViewBindings.findChildViewById(rootView, id);
            if (tvNameRacer == null) {
                break missingId;
            }
            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }
            // The cast to LinearLayout throws ClassCastException for any other root type, after
            // all eighteen lookups have passed.
            return new FragmentLevelCheckBinding((LinearLayout) rootView, btnNext, ivCarReward, ivLevel1, ivLevel2, ivLevel3, ivLevel4, ivLevel5, ivMedal, ivReward1, ivReward2, ivReward3, nativeAdView, ToolbarLayoutBinding.bind(toolBar), tvEnjoyReward, tvLevelLose, tvLevelScore, tvNameRacer, tvTotal);
        }
        // getResourceName expands the failing id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException; no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
