package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.veltelix.ads.NativeAdView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the ad view, container, icon and RecyclerView under one root. This class sets no adapter
 * or listener.
 */
public final class RecyclerAdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NativeAdView adView;

    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    /**
     * Argument order differs from field order. Every type is distinct, so a reordered call fails
     * to compile instead of binding the wrong view.
     */
    public RecyclerAdBinding(@NonNull ConstraintLayout rootView,
        @NonNull RelativeLayout containerLayout, @NonNull ImageView iconImage,
        @NonNull NativeAdView adView, @NonNull RecyclerView recyclerView,
        @NonNull ToolbarLayoutBinding toolbarLayout) {
        this.rootView = rootView;
        this.adView = adView;
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
