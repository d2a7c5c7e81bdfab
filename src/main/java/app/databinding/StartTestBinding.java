/*
 * Holds typed references to every view of the start_test layout that carries an id. inflate builds
 * that layout with no parent and hands the new tree to bind. bind looks up each required child by
 * id in a fixed order and stops at the first one it cannot find. It then throws with that id's
 * resource name, so a returned binding has every field filled. The tool_bar child is wrapped in
 * its own ToolbarLayoutBinding, and getRoot hands back the LinearLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.veltelix.ads.NativeAdView;

import com.car.sound.engines.simulator.driving.R;

public final class StartTestBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to LinearLayout, so the layout's top element must be a
     * LinearLayout or bind fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btnChangeAvatar;

    @NonNull
    public final ImageView btnClearText;

    @NonNull
    public final TextView btnStart;

    @NonNull
    public final EditText edtNameRacer;

    @NonNull
    public final ShapeableImageView iv;

    @NonNull
    public final ImageView ivLevel1Racer;

    @NonNull
    public final ImageView ivLevel2Racer;

    @NonNull
    public final ImageView ivLevel3Racer;

    @NonNull
    public final ImageView ivLevel4Racer;

    @NonNull
    public final ImageView ivLevel5Racer;

    @NonNull
    public final NativeAdView nativeAdView;

    /**
     * A nested binding rather than a View, built by ToolbarLayoutBinding.bind from the child with
     * id tool_bar.
     */
    @NonNull
    public final ToolbarLayoutBinding toolBar;

    @NonNull
    public final TextView tvNameRacer;

    /**
     * Stores the references as given; bind is the path that checks each one is non-null before
     * calling this.
     */
    public StartTestBinding(@NonNull LinearLayout rootView, @NonNull TextView btnChangeAvatar, @NonNull ImageView btnClearText, @NonNull TextView btnStart, @NonNull EditText edtNameRacer, @NonNull ShapeableImageView iv, @NonNull ImageView ivLevel1Racer, @NonNull ImageView ivLevel2Racer, @NonNull ImageView ivLevel3Racer, @NonNull ImageView ivLevel4Racer, @NonNull ImageView ivLevel5Racer, @NonNull NativeAdView nativeAdView, @NonNull ToolbarLayoutBinding toolBar, @NonNull TextView tvNameRacer) {
        this.rootView = rootView;
        this.btnChangeAvatar = btnChangeAvatar;
        this.btnClearText = btnClearText;
        this.btnStart = btnStart;
        this.edtNameRacer = edtNameRacer;
        this.iv = iv;
        this.ivLevel1Racer = ivLevel1Racer;
        this.ivLevel2Racer = ivLevel2Racer;
        this.ivLevel3Racer = ivLevel3Racer;
        this.ivLevel4Racer = ivLevel4Racer;
        this.ivLevel5Racer = ivLevel5Racer;
        this.nativeAdView = nativeAdView;
        this.toolBar = toolBar;
        this.tvNameRacer = tvNameRacer;
    }

    @NonNull
    public static StartTestBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout_ attributes that need a
        // parent are not applied, and the caller attaches the returned root itself.
        return bind(inflater.inflate(R.layout.start_test, null, false));
    }

    @NonNull
    public static StartTestBinding bind(@NonNull View rootView) {
        // Always holds the id currently being looked up, so after a break it names exactly the
        // view that was missing.
        int id;
        // Any break out of this labelled block skips the return and falls through to the throw
        // below.
        missingId: {
            id = R.id.btn_change_avatar;
            // findChildViewById returns null when no descendant of rootView has this id, and that
            // sends control to the throw.
            TextView btnChangeAvatar = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeAvatar == null) {
                break missingId;
            }
            id = R.id.btn_clear_text;
            ImageView btnClearText = ViewBindings.findChildViewById(rootView, id);
            if (btnClearText == null) {
                break missingId;
            }
            id = R.id.btn_start;
            TextView btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }
            id = R.id.edt_name_racer;
            EditText edtNameRacer = ViewBindings.findChildViewById(rootView, id);
            if (edtNameRacer == null) {
                break missingId;
            }
            id = R.id.iv;
            ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }
            id = R.id.iv_level1_racer;
            ImageView ivLevel1Racer = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel1Racer == null) {
                break missingId;
            }
            id = R.id.iv_level2_racer;
            ImageView ivLevel2Racer = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel2Racer == null) {
                break missingId;
            }
            id = R.id.iv_level3_racer;
            ImageView ivLevel3Racer = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel3Racer == null) {
                break missingId;
            }
            id = R.id.iv_level4_racer;
            ImageView ivLevel4Racer = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel4Racer == null) {
                break missingId;
            }
            id = R.id.iv_level5_racer;
            ImageView ivLevel5Racer = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel5Racer == null) {
                break missingId;
            }
            id = R.id.native_ad_view;
            NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }
            id = R.id.tool_bar;
            // Kept as a plain View because ToolbarLayoutBinding.bind does its own lookups inside
            // it and may throw for its own missing children.
            View toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }
            id = R.id.tv_name_racer;
            TextView tvNameRacer = ViewBindings.findChildViewById(rootView, id);
            if (tvNameRacer == null) {
                break missingId;
            }
            return new StartTestBinding((LinearLayout) rootView, btnChangeAvatar, btnClearText, btnStart, edtNameRacer, iv, ivLevel1Racer, ivLevel2Racer, ivLevel3Racer, ivLevel4Racer, ivLevel5Racer, nativeAdView, ToolbarLayoutBinding.bind(toolBar), tvNameRacer);
        }
        // getResourceName turns the int id into its package:type/name form, so the message names
        // the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
