/*
 * Inflates the car list wallpaper screen and binds its banner container, background image, native
 * ad view, recycler view and included toolbar. The inflate overloads create the view tree and hand
 * it to bind. bind checks five ids in a set order, turns the toolbar child into a nested
 * ToolbarLayoutBinding, and either builds the binding or throws naming the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.veltelix.ads.NativeAdView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.car.sound.engines.simulator.driving.R;

public final class FragmentCarListWallpaperBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final RelativeLayout banner;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    /**
     * The arguments go banner, background, ad view, recycler view, toolbar, which differs from the
     * field order; bind passes them in this order.
     */
    public FragmentCarListWallpaperBinding(@NonNull ConstraintLayout rootView,
        @NonNull RelativeLayout banner, @NonNull ImageView ivBackground,
        @NonNull NativeAdView nativeAdView, @NonNull RecyclerView recyclerView,
        @NonNull ToolbarLayoutBinding toolbarLayout) {
        this.rootView = rootView;
        this.nativeAdView = nativeAdView;
        this.banner = banner;
        this.ivBackground = ivBackground;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCarListWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        // A shortcut for callers with no parent: the same as calling inflate with a null parent
        // and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCarListWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // false stops the inflater from attaching the root. When attachToParent is set, the root
        // is added explicitly afterwards, still before bind runs.
        View root = inflater.inflate(R.layout.fragment_car_list_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCarListWallpaperBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run banner, iv_background, native_ad_view, recycler_view, toolbar_layout. If
            // two views are missing, the one earlier in this list is the one reported.
            id = R.id.banner;
            RelativeLayout banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.iv_background;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.native_ad_view;
            NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // The nested binding checks the toolbar's six inner views, and its own exception
            // passes up from here unchanged.
            ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

            return new FragmentCarListWallpaperBinding((ConstraintLayout) rootView, banner, ivBackground, nativeAdView, recyclerView, binding_toolbarLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
