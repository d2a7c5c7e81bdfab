/*
 * Holds the views of a question result dialog: a LinearLayout root, the next button as a TextView,
 * the car image, and the description, car name, title and score texts. The constructor is its one
 * way in, taking views already found, and getRoot returns the root it was given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogResultQuestionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final ImageView ivCar;

    @NonNull
    public final TextView tvDesResult;

    @NonNull
    public final TextView tvNameCar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvYourScore;

    public DialogResultQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext, @NonNull ImageView ivCar, @NonNull TextView tvDesResult, @NonNull TextView tvNameCar, @NonNull TextView tvTitle, @NonNull TextView tvYourScore) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.ivCar = ivCar;
        this.tvDesResult = tvDesResult;
        this.tvNameCar = tvNameCar;
        this.tvTitle = tvTitle;
        this.tvYourScore = tvYourScore;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
