/*
 * Binds the shared toolbar layout: a FrameLayout root holding back and settings buttons, a
 * change-background button, an avatar image, an appcompat Toolbar and a title. Screens either
 * inflate it directly or, as the fragment bindings do, pass an included toolbar view to bind. bind
 * checks six ids in order and throws naming the first missing one. Each view is exposed under two
 * names, or three for the title, all pointing at the same objects, so a view reached through one
 * name is the same one reached through the others.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.car.sound.engines.simulator.driving.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout backButton;

    @NonNull
    public final ShapeableImageView changeBackgroundButton;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final FrameLayout settingButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /** The same views under the names of the screens that call them by their ids. */
    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final ShapeableImageView btnChangeBackground;

    @NonNull
    public final FrameLayout btnSetting;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView titleText;

    /**
     * The constructor order is root, back, change background, settings, avatar, toolbar, title.
     * Back and settings are both FrameLayouts and the two image buttons share one type, so
     * swapping them compiles.
     */
    public ToolbarLayoutBinding(@NonNull FrameLayout rootView,
        @NonNull FrameLayout backButton, @NonNull ShapeableImageView changeBackgroundButton,
        @NonNull FrameLayout settingButton, @NonNull ShapeableImageView avatarImage,
        @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.changeBackgroundButton = changeBackgroundButton;
        this.settingButton = settingButton;
        this.avatarImage = avatarImage;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        // The alias fields receive the same references, not copies. For example, btnBack ==
        // backButton and tvTitle == titleText == toolbarTitle hold for every instance.
        this.btnBack = backButton;
        this.btnChangeBackground = changeBackgroundButton;
        this.btnSetting = settingButton;
        this.ivAvatar = avatarImage;
        this.tvTitle = toolbarTitle;
        this.titleText = toolbarTitle;
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // The inflater gets the parent for layout params only; the root is attached below through
        // addView when attachToParent asks for it.
        View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // For example, if btn_setting is absent, the break leaves id at btn_setting, so the
        // message names it and the avatar, toolbar and title checks never run.
        missingId: {
            id = R.id.btn_back;
            FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.btn_change_background;
            ShapeableImageView changeBackgroundButton =
                ViewBindings.findChildViewById(rootView, id);
            if (changeBackgroundButton == null) {
                break missingId;
            }

            id = R.id.btn_setting;
            FrameLayout settingButton = ViewBindings.findChildViewById(rootView, id);
            if (settingButton == null) {
                break missingId;
            }

            // This lookup uses the iv_avatar id, while the field set from it is avatarImage, with
            // ivAvatar as its alias.
            id = R.id.iv_avatar;
            ShapeableImageView avatarImage =
                ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // The root cast needs a FrameLayout; a root of any other type throws a
            // ClassCastException here.
            return new ToolbarLayoutBinding((FrameLayout) rootView, backButton,
                changeBackgroundButton, settingButton, avatarImage, toolbar, toolbarTitle);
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
