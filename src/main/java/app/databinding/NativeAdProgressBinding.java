/*
 * References the views of a screen that combines a native ad view, a progress bar, three images,
 * two texts, a title and a nested toolbar binding under a ConstraintLayout root. Nothing here
 * inflates or finds views; the caller supplies each one, including the toolbar binding, through
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltelix.ads.NativeAdView;

import androidx.viewbinding.ViewBinding;

public final class NativeAdProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NativeAdView adView;

    @NonNull
    public final ImageView imageA;

    @NonNull
    public final ImageView imageB;

    @NonNull
    public final ImageView imageC;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textA;

    @NonNull
    public final TextView textB;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final TextView titleView;

    /**
     * The parameters run root, title, three images, ad view, progress bar, toolbar, then the two
     * texts, which is not the field order. imageA to imageC, and textA and textB, are
     * interchangeable by type.
     */
    public NativeAdProgressBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView titleView, @NonNull ImageView imageA, @NonNull ImageView imageB,
        @NonNull ImageView imageC, @NonNull NativeAdView adView,
        @NonNull ProgressBar progressBar, @NonNull ToolbarLayoutBinding toolbarLayout,
        @NonNull TextView textA, @NonNull TextView textB) {
        this.rootView = rootView;
        this.adView = adView;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.progressBar = progressBar;
        this.textA = textA;
        this.textB = textB;
        this.toolbarLayout = toolbarLayout;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
