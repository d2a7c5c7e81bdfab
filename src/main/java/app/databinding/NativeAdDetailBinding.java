/*
 * Collects the views of a native ad detail screen: a ConstraintLayout root, the native ad view, an
 * icon, body, headline, title and call-to-action texts, and a nested toolbar binding. It has no
 * factory method of its own, so instances come from the constructor with the toolbar binding
 * already built.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltelix.ads.NativeAdView;

import androidx.viewbinding.ViewBinding;

public final class NativeAdDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView bodyView;

    @NonNull
    public final TextView callToActionView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final NativeAdView adView;

    @NonNull
    public final TextView headlineView;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final TextView titleView;

    /**
     * The order is root, body, icon, ad view, toolbar, call to action, headline, title. Four
     * TextView slots share one type, so the compiler does not catch a swapped argument.
     */
    public NativeAdDetailBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView bodyView, @NonNull ImageView iconView,
        @NonNull NativeAdView adView, @NonNull ToolbarLayoutBinding toolbarLayout,
        @NonNull TextView callToActionView, @NonNull TextView headlineView,
        @NonNull TextView titleView) {
        this.rootView = rootView;
        this.bodyView = bodyView;
        this.callToActionView = callToActionView;
        this.iconView = iconView;
        this.adView = adView;
        this.headlineView = headlineView;
        this.toolbarLayout = toolbarLayout;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
