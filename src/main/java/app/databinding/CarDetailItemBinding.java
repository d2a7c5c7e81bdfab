/*
 * Holds the car_detail_item views: a FrameLayout root with the car image, a circular progress
 * indicator and the tv_back_car text. bind finds them one by one and throws NullPointerException
 * naming the first missing id; inflate creates the tree first and then binds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.car.sound.engines.simulator.driving.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * One page of the car detail carousel.
 */
public final class CarDetailItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivCar;

    @NonNull
    public final CircularProgressIndicator progressCircular;

    @NonNull
    public final TextView tvBackCar;

    public CarDetailItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCar, @NonNull CircularProgressIndicator progressCircular, @NonNull TextView tvBackCar) {
        this.rootView = rootView;
        this.ivCar = ivCar;
        this.progressCircular = progressCircular;
        this.tvBackCar = tvBackCar;
    }

    /**
     * When attachToParent is true, parent must be non-null since addView is called on it; with
     * false it only supplies layout parameters and may be null.
     */
    @NonNull
    public static CarDetailItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.car_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarDetailItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is ivCar, progress, tvBackCar: with both the progress indicator and
        // tvBackCar missing, the exception names progress_circular, the first one reached.
        missingId: {
            id = R.id.iv_car;
            ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
            if (ivCar == null) {
                break missingId;
            }

            id = R.id.progress_circular;
            CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            id = R.id.tv_back_car;
            TextView tvBackCar = ViewBindings.findChildViewById(rootView, id);
            if (tvBackCar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; another type throws
            // ClassCastException.
            return new CarDetailItemBinding((FrameLayout) rootView, ivCar, progressCircular, tvBackCar);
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
