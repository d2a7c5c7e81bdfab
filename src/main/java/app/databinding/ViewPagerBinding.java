package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

/**
 * Pairs a title, the shared toolbar binding and a ViewPager2. The pager's content comes from its
 * adapter, not from this class.
 */
public final class ViewPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Every parameter type is distinct, so a reordered call fails to compile.
     */
    public ViewPagerBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView titleText, @NonNull ToolbarLayoutBinding toolbarLayout,
        @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.toolbarLayout = toolbarLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
