/*
 * Holds the views of the car detail screen: the tool bar, a ViewPager2 carousel, a tab strip, a
 * count label and two buttons. inflate creates the layout detached and passes it to bind. bind
 * looks up six children in order, wraps the tool bar in its own binding and throws, naming the
 * first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.car.sound.engines.simulator.driving.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The car detail: a carousel of the cars, the garage and the drive buttons.
 */
public final class FragmentCarDetailV2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ToolbarLayoutBinding toolBar;

    @NonNull
    public final ViewPager2 carousel;

    /**
     * Typed as a TabLayout; the ViewPager2 is carousel. Nothing in this binding links the tabs to
     * the carousel.
     */
    @NonNull
    public final TabLayout pager;

    @NonNull
    public final TextView carCountText;

    @NonNull
    public final TextView btnGarage;

    @NonNull
    public final TextView btnDrive;

    public FragmentCarDetailV2Binding(@NonNull ConstraintLayout rootView, @NonNull ToolbarLayoutBinding toolBar, @NonNull ViewPager2 carousel, @NonNull TabLayout pager, @NonNull TextView carCountText, @NonNull TextView btnGarage, @NonNull TextView btnDrive) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.carousel = carousel;
        this.pager = pager;
        this.carCountText = carCountText;
        this.btnGarage = btnGarage;
        this.btnDrive = btnDrive;
    }

    /**
     * No parent is passed, so the returned root is not in any container and its root layout_
     * attributes are not applied until the caller adds it.
     */
    @NonNull
    public static FragmentCarDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_car_detail_v2, null, false));
    }

    @NonNull
    public static FragmentCarDetailV2Binding bind(@NonNull View rootView) {
        // After a break, id still holds the failing id. If car_count_text is absent, the message
        // names it even when btn_garage is absent too, because the lookups stop at the first miss.
        int id;
        missingId: {
            id = R.id.tool_bar;
            View toolBarView = ViewBindings.findChildViewById(rootView, id);
            if (toolBarView == null) {
                break missingId;
            }

            id = R.id.carousel;
            ViewPager2 carousel = ViewBindings.findChildViewById(rootView, id);
            if (carousel == null) {
                break missingId;
            }

            id = R.id.pager;
            TabLayout pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.car_count_text;
            TextView carCountText = ViewBindings.findChildViewById(rootView, id);
            if (carCountText == null) {
                break missingId;
            }

            id = R.id.btn_garage;
            TextView btnGarage = ViewBindings.findChildViewById(rootView, id);
            if (btnGarage == null) {
                break missingId;
            }

            id = R.id.btn_drive;
            TextView btnDrive = ViewBindings.findChildViewById(rootView, id);
            if (btnDrive == null) {
                break missingId;
            }

            // The nested tool bar binding is created only once all six lookups pass, and the root
            // cast requires a ConstraintLayout.
            return new FragmentCarDetailV2Binding((ConstraintLayout) rootView, ToolbarLayoutBinding.bind(toolBarView), carousel, pager, carCountText, btnGarage, btnDrive);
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
