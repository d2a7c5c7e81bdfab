/*
 * Inflates the car detail wallpaper screen and binds its apply button, included toolbar and
 * ViewPager2 pager. Both inflate overloads inflate the layout and then call bind. bind finds each
 * child by id, wraps the toolbar's view in a ToolbarLayoutBinding, and throws naming the first
 * missing id. The result gives typed, final access to these views and to the ConstraintLayout
 * root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.car.sound.engines.simulator.driving.R;

public final class FragmentCarDetailWallpaperBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnApply;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final ViewPager2 vpCarDetail;

    public FragmentCarDetailWallpaperBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView btnApply, @NonNull ToolbarLayoutBinding toolbarLayout,
        @NonNull ViewPager2 vpCarDetail) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.toolbarLayout = toolbarLayout;
        this.vpCarDetail = vpCarDetail;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCarDetailWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root takes no layout params from a container and is
        // not attached to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCarDetailWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passing the parent with false lets the inflater give the root the parent's layout params
        // while leaving attachment to the step below. Setting attachToParent to true therefore
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_car_detail_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCarDetailWallpaperBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_apply;
            TextView btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // The toolbar child is bound as its own layout. If a view inside it is missing,
            // ToolbarLayoutBinding.bind throws with that inner id, not with toolbar_layout.
            ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

            id = R.id.vp_car_detail;
            ViewPager2 vpCarDetail = ViewBindings.findChildViewById(rootView, id);
            if (vpCarDetail == null) {
                break missingId;
            }

            return new FragmentCarDetailWallpaperBinding((ConstraintLayout) rootView, btnApply, binding_toolbarLayout, vpCarDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
