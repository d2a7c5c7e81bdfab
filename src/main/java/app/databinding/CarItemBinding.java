/*
 * Holds the car_item views of one garage car: image, progress indicator, name, the tv_new text,
 * the lock image, company and number texts, under a ConstraintLayout root. bind collects all seven
 * children before building the binding and fails with a NullPointerException naming the first
 * missing one in that order; inflate only builds the tree and calls bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.car.sound.engines.simulator.driving.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * One car of the garage grid.
 */
public final class CarItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCarItem;

    @NonNull
    public final CircularProgressIndicator progressCircular;

    @NonNull
    public final TextView tvNameCar;

    @NonNull
    public final TextView tvNew;

    @NonNull
    public final ImageView bgLock;

    @NonNull
    public final TextView tvCompany;

    @NonNull
    public final TextView tvNumberCar;

    public CarItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCarItem, @NonNull CircularProgressIndicator progressCircular, @NonNull TextView tvNameCar, @NonNull TextView tvNew, @NonNull ImageView bgLock, @NonNull TextView tvCompany, @NonNull TextView tvNumberCar) {
        this.rootView = rootView;
        this.ivCarItem = ivCarItem;
        this.progressCircular = progressCircular;
        this.tvNameCar = tvNameCar;
        this.tvNew = tvNew;
        this.bgLock = bgLock;
        this.tvCompany = tvCompany;
        this.tvNumberCar = tvNumberCar;
    }

    @NonNull
    public static CarItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Passing the parent with attach false gives the root layout parameters from that parent;
        // addView then attaches it only when asked, which requires a parent.
        View root = inflater.inflate(R.layout.car_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets every failed lookup share one throw: id is updated before each
        // search, so it holds the id being searched when a break leaves the block.
        missingId: {
            id = R.id.iv_car_item;
            ImageView ivCarItem = ViewBindings.findChildViewById(rootView, id);
            if (ivCarItem == null) {
                break missingId;
            }

            id = R.id.progress_circular;
            CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            id = R.id.tv_name_car;
            TextView tvNameCar = ViewBindings.findChildViewById(rootView, id);
            if (tvNameCar == null) {
                break missingId;
            }

            id = R.id.tv_new;
            TextView tvNew = ViewBindings.findChildViewById(rootView, id);
            if (tvNew == null) {
                break missingId;
            }

            id = R.id.bg_lock;
            ImageView bgLock = ViewBindings.findChildViewById(rootView, id);
            if (bgLock == null) {
                break missingId;
            }

            id = R.id.tv_company;
            TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvCompany == null) {
                break missingId;
            }

            // tv_number_car is checked last, so it is reported only when all six earlier views
            // exist.
            id = R.id.tv_number_car;
            TextView tvNumberCar = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberCar == null) {
                break missingId;
            }

            // The root cast assumes a ConstraintLayout root; any other root type throws
            // ClassCastException here, after every lookup has succeeded.
            return new CarItemBinding((ConstraintLayout) rootView, ivCarItem, progressCircular, tvNameCar, tvNew, bgLock, tvCompany, tvNumberCar);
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
