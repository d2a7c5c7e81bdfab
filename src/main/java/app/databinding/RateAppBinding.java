/*
 * Binds the rate dialog layout's rate button, no-thanks button, custom rating view and app name
 * text to typed fields under a LinearLayout root. Unlike the other bindings here, inflate takes a
 * parent and an attach flag and attaches the root only when asked. bind checks the four required
 * ids in a fixed order and throws with the name of the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.RatingView;
import com.car.sound.engines.simulator.driving.R;

public final class RateAppBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Filled from id buttonRateApp, not from an id named button, so look for buttonRateApp when
     * tracing this field in the layout.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final Button buttonNoThanks;

    /**
     * Typed as the app's own RatingView class; the view under rating_bar must be that class, or
     * the typed lookup throws ClassCastException.
     */
    @NonNull
    public final RatingView ratingBar;

    @NonNull
    public final TextView textAppName;

    public RateAppBinding(@NonNull LinearLayout rootView, @NonNull Button button,
        @NonNull Button buttonNoThanks, @NonNull RatingView ratingBar, @NonNull TextView textAppName) {
        this.rootView = rootView;
        this.button = button;
        this.buttonNoThanks = buttonNoThanks;
        this.ratingBar = ratingBar;
        this.textAppName = textAppName;
    }

    /**
     * The parent supplies layout params during inflation, but it is attached only when
     * attachToParent is true, and then parent must be non-null for addView.
     */
    @NonNull
    public static RateAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attach set to false returns the inflated root itself rather than the
        // parent, which bind needs in order to search its children.
        View root = inflater.inflate(R.layout.rate_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RateAppBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.buttonRateApp;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.buttonNoThanks;
            Button buttonNoThanks = ViewBindings.findChildViewById(rootView, id);
            if (buttonNoThanks == null) {
                break missingId;
            }
            id = R.id.rating_bar;
            RatingView ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }
            id = R.id.text_app_name;
            TextView textAppName = ViewBindings.findChildViewById(rootView, id);
            if (textAppName == null) {
                break missingId;
            }
            // Reached only when all four lookups succeed. The root must be a LinearLayout for this
            // cast.
            return new RateAppBinding((LinearLayout) rootView, button, buttonNoThanks, ratingBar, textAppName);
        }
        // Example: if rating_bar is missing, id still equals that id, so the message ends with its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
