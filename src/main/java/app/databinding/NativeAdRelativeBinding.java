/*
 * Keeps final references to a ConstraintLayout root, a native ad view, two images, five
 * RelativeLayout containers, a divider and a nested toolbar binding. It is filled through its
 * constructor alone, so any lookup by id, and building the toolbar binding, happen in the caller
 * first.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltelix.ads.NativeAdView;

import androidx.viewbinding.ViewBinding;

public final class NativeAdRelativeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NativeAdView adView;

    @NonNull
    public final ImageView imageA;

    @NonNull
    public final ImageView imageB;

    @NonNull
    public final RelativeLayout relativeA;

    @NonNull
    public final RelativeLayout relativeB;

    @NonNull
    public final RelativeLayout relativeC;

    @NonNull
    public final RelativeLayout relativeD;

    @NonNull
    public final RelativeLayout relativeE;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final View dividerView;

    /**
     * The arguments go root, the two images, ad view, the five containers in letter order,
     * toolbar, divider. The five RelativeLayouts share one type, so the compiler cannot catch a
     * mix-up among them.
     */
    public NativeAdRelativeBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView imageA, @NonNull ImageView imageB, @NonNull NativeAdView adView,
        @NonNull RelativeLayout relativeA, @NonNull RelativeLayout relativeB,
        @NonNull RelativeLayout relativeC, @NonNull RelativeLayout relativeD,
        @NonNull RelativeLayout relativeE, @NonNull ToolbarLayoutBinding toolbarLayout,
        @NonNull View dividerView) {
        // dividerView is typed as a plain View, so a view of any type fits that slot.
        this.rootView = rootView;
        this.adView = adView;
        this.imageA = imageA;
        this.imageB = imageB;
        this.relativeA = relativeA;
        this.relativeB = relativeB;
        this.relativeC = relativeC;
        this.relativeD = relativeD;
        this.relativeE = relativeE;
        this.toolbarLayout = toolbarLayout;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
