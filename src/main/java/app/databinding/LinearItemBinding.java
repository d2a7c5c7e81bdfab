/*
 * Binds a LinearLayout row holding a car image, a subtitle and a receive button. The single
 * inflate method creates the linear_item layout with no parent and hands it to bind. bind checks
 * btn_receive, iv_car and subtitle_view in that order and throws on the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.sound.engines.simulator.driving.R;

public final class LinearItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivCar;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView btnReceive;

    /**
     * The constructor order is root, button, image, subtitle, which is not the field order. The
     * two TextViews could be swapped without a compile error.
     */
    public LinearItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReceive,
        @NonNull ImageView ivCar, @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.btnReceive = btnReceive;
        this.ivCar = ivCar;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static LinearItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the returned root is detached and its layout params come from no
        // container.
        return bind(inflater.inflate(R.layout.linear_item, null, false));
    }

    @NonNull
    public static LinearItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_receive;
            TextView btnReceive = ViewBindings.findChildViewById(rootView, id);
            if (btnReceive == null) {
                break missingId;
            }
            id = R.id.iv_car;
            ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
            if (ivCar == null) {
                break missingId;
            }
            id = R.id.subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            // The arguments match the constructor order, with btnReceive second.
            return new LinearItemBinding((LinearLayout) rootView, btnReceive, ivCar, subtitleView);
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
