/*
 * Binds the question layout, the largest in this package, to 28 typed fields under a FrameLayout
 * root. Most of the views come in parallel triples named without a suffix, with B and with C:
 * answer containers, background images, car images, circular progress indicators, and name and
 * company texts. Single views include a check button, a countdown container, two sound images, a
 * timed ProgressBar, several texts and the toolbar as a nested binding. inflate creates the tree
 * without a parent and passes it to bind. bind performs 27 lookups in id order and throws with the
 * name of the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import com.car.sound.engines.simulator.driving.R;

public final class QuestionRacerTestBinding implements ViewBinding {
    /**
     * The root is a FrameLayout, unlike most bindings here, whose roots are ConstraintLayout or
     * LinearLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * The three answer targets are RelativeLayout containers rather than buttons, so each must be
     * a RelativeLayout in the layout, or the typed lookup fails.
     */
    @NonNull
    public final RelativeLayout btnAnswerA;

    @NonNull
    public final RelativeLayout btnAnswerB;

    @NonNull
    public final RelativeLayout btnAnswerC;

    /**
     * Typed as TextView, so any TextView subclass placed under btn_check, including a Button,
     * passes the typed lookup.
     */
    @NonNull
    public final TextView btnCheck;

    /**
     * A ConstraintLayout container that groups the start countdown views; it is resolved as its
     * own required id.
     */
    @NonNull
    public final ConstraintLayout cstCountDownStart;

    /**
     * First of the background triple; ivBackground, ivBackgroundB and ivBackgroundC each come from
     * a distinct id, so all three must exist.
     */
    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivBackgroundB;

    @NonNull
    public final ImageView ivBackgroundC;

    /**
     * First of the car image triple; like the other triples, the plain, B and C views are checked
     * one after another in bind.
     */
    @NonNull
    public final ImageView ivCar;

    @NonNull
    public final ImageView ivCarB;

    @NonNull
    public final ImageView ivCarC;

    /**
     * ivSound and ivSoundPlay are two separate ImageViews with separate ids, and both are
     * required.
     */
    @NonNull
    public final ImageView ivSound;

    @NonNull
    public final ImageView ivSoundPlay;

    /**
     * First of three Material circular indicators; a platform ProgressBar under these ids would
     * fail the cast made on assignment.
     */
    @NonNull
    public final CircularProgressIndicator progressCircular;

    @NonNull
    public final CircularProgressIndicator progressCircularB;

    @NonNull
    public final CircularProgressIndicator progressCircularC;

    /**
     * Declared as the platform ProgressBar, so any ProgressBar subclass under progress_time passes
     * the typed lookup.
     */
    @NonNull
    public final ProgressBar progressTime;

    /**
     * A nested binding, built in the final constructor call after all 27 lookups succeed.
     */
    @NonNull
    public final ToolbarLayoutBinding toolBar;

    /**
     * Two separate countdown texts exist, this one and tvTimeCountDownStart; each has its own id
     * and both are required.
     */
    @NonNull
    public final TextView tvCountDownTimeAnswer;

    /**
     * First of the car name triple; the company name triple below follows the same plain, B and C
     * pattern.
     */
    @NonNull
    public final TextView tvNameCar;

    @NonNull
    public final TextView tvNameCarB;

    @NonNull
    public final TextView tvNameCarC;

    @NonNull
    public final TextView tvNameCompany;

    @NonNull
    public final TextView tvNameCompanyB;

    @NonNull
    public final TextView tvNameCompanyC;

    /**
     * A plain TextView resolved from tv_number_question; bind checks it second to last.
     */
    @NonNull
    public final TextView tvNumberQuestion;

    @NonNull
    public final TextView tvTimeCountDownStart;

    /**
     * Takes 28 views positionally, including nine TextView parameters in a row from
     * tvCountDownTimeAnswer to tvTimeCountDownStart. A swap among same-typed arguments still
     * compiles but fills the wrong fields, so keep this order in step with bind.
     */
    public QuestionRacerTestBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout btnAnswerA, @NonNull RelativeLayout btnAnswerB, @NonNull RelativeLayout btnAnswerC, @NonNull TextView btnCheck, @NonNull ConstraintLayout cstCountDownStart, @NonNull ImageView ivBackground, @NonNull ImageView ivBackgroundB, @NonNull ImageView ivBackgroundC, @NonNull ImageView ivCar, @NonNull ImageView ivCarB, @NonNull ImageView ivCarC, @NonNull ImageView ivSound, @NonNull ImageView ivSoundPlay, @NonNull CircularProgressIndicator progressCircular, @NonNull CircularProgressIndicator progressCircularB, @NonNull CircularProgressIndicator progressCircularC, @NonNull ProgressBar progressTime, @NonNull ToolbarLayoutBinding toolBar, @NonNull TextView tvCountDownTimeAnswer, @NonNull TextView tvNameCar, @NonNull TextView tvNameCarB, @NonNull TextView tvNameCarC, @NonNull TextView tvNameCompany, @NonNull TextView tvNameCompanyB, @NonNull TextView tvNameCompanyC, @NonNull TextView tvNumberQuestion, @NonNull TextView tvTimeCountDownStart) {
        this.rootView = rootView;
        this.btnAnswerA = btnAnswerA;
        this.btnAnswerB = btnAnswerB;
        this.btnAnswerC = btnAnswerC;
        this.btnCheck = btnCheck;
        this.cstCountDownStart = cstCountDownStart;
        this.ivBackground = ivBackground;
        this.ivBackgroundB = ivBackgroundB;
        this.ivBackgroundC = ivBackgroundC;
        this.ivCar = ivCar;
        this.ivCarB = ivCarB;
        this.ivCarC = ivCarC;
        this.ivSound = ivSound;
        this.ivSoundPlay = ivSoundPlay;
        this.progressCircular = progressCircular;
        this.progressCircularB = progressCircularB;
        this.progressCircularC = progressCircularC;
        this.progressTime = progressTime;
        this.toolBar = toolBar;
        this.tvCountDownTimeAnswer = tvCountDownTimeAnswer;
        this.tvNameCar = tvNameCar;
        this.tvNameCarB = tvNameCarB;
        this.tvNameCarC = tvNameCarC;
        this.tvNameCompany = tvNameCompany;
        this.tvNameCompanyB = tvNameCompanyB;
        this.tvNameCompanyC = tvNameCompanyC;
        this.tvNumberQuestion = tvNumberQuestion;
        this.tvTimeCountDownStart = tvTimeCountDownStart;
    }

    @NonNull
    public static QuestionRacerTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root is unattached and gets no parent layout params
        // until the caller adds it.
        return bind(inflater.inflate(R.layout.question_racer_test, null, false));
    }

    @NonNull
    public static QuestionRacerTestBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each of the 27 checks breaks out on a null lookup with id still set, so
        // one throw path serves them all.
        missingId: {
            // Lookups run in alphabetical order of their ids, and that order decides which id is
            // reported. With btn_check and iv_car_b both missing, the message names btn_check.
            id = R.id.btn_answer_a;
            RelativeLayout btnAnswerA = ViewBindings.findChildViewById(rootView, id);
            if (btnAnswerA == null) {
                break missingId;
            }
            id = R.id.btn_answer_b;
            RelativeLayout btnAnswerB = ViewBindings.findChildViewById(rootView, id);
            if (btnAnswerB == null) {
                break missingId;
            }
            id = R.id.btn_answer_c;
            RelativeLayout btnAnswerC = ViewBindings.findChildViewById(rootView, id);
            if (btnAnswerC == null) {
                break missingId;
            }
            id = R.id.btn_check;
            TextView btnCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnCheck == null) {
                break missingId;
            }
            id = R.id.cst_count_down_start;
            ConstraintLayout cstCountDownStart = ViewBindings.findChildViewById(rootView, id);
            if (cstCountDownStart == null) {
                break missingId;
            }
            id = R.id.iv_background;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }
            id = R.id.iv_background_b;
            ImageView ivBackgroundB = ViewBindings.findChildViewById(rootView, id);
            if (ivBackgroundB == null) {
                break missingId;
            }
            id = R.id.iv_background_c;
            ImageView ivBackgroundC = ViewBindings.findChildViewById(rootView, id);
            if (ivBackgroundC == null) {
                break missingId;
            }
            id = R.id.iv_car;
            ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
            if (ivCar == null) {
                break missingId;
            }
            id = R.id.iv_car_b;
            ImageView ivCarB = ViewBindings.findChildViewById(rootView, id);
            if (ivCarB == null) {
                break missingId;
            }
            id = R.id.iv_car_c;
            ImageView ivCarC = ViewBindings.findChildViewById(rootView, id);
            if (ivCarC == null) {
                break missingId;
            }
            id = R.id.iv_sound;
            ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
            if (ivSound == null) {
                break missingId;
            }
            id = R.id.iv_sound_play;
            ImageView ivSoundPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivSoundPlay == null) {
                break missingId;
            }
            id = R.id.progress_circular;
            CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }
            id = R.id.progress_circular_b;
            CircularProgressIndicator progressCircularB = ViewBindings.findChildViewById(rootView, id);
            if (progressCircularB == null) {
                break missingId;
            }
            id = R.id.progress_circular_c;
            CircularProgressIndicator progressCircularC = ViewBindings.findChildViewById(rootView, id);
            if (progressCircularC == null) {
                break missingId;
            }
            id = R.id.progress_time;
            ProgressBar progressTime = ViewBindings.findChildViewById(rootView, id);
            if (progressTime == null) {
                break missingId;
            }
            // The toolbar is held as a plain View here and wrapped into ToolbarLayoutBinding only
            // when the constructor is called below.
            id = R.id.tool_bar;
            View toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }
            id = R.id.tv_count_down_time_answer;
            TextView tvCountDownTimeAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDownTimeAnswer == null) {
                break missingId;
            }
            id = R.id.tv_name_car;
            TextView tvNameCar = ViewBindings.findChildViewById(rootView, id);
            if (tvNameCar == null) {
                break missingId;
            }
            id = R.id.tv_name_car_b;
            TextView tvNameCarB = ViewBindings.findChildViewById(rootView, id);
            if (tvNameCarB == null) {
                break missingId;
            }
            id = R.id.tv_name_car_c;
            TextView tvNameCarC = ViewBindings.findChildViewById(rootView, id);
            if (tvNameCarC == null) {
                break missingId;
            }
            id = R.id.tv_name_company;
            TextView tvNameCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvNameCompany == null) {
                break missingId;
            }
            id = R.id.tv_name_company_b;
            TextView tvNameCompanyB = ViewBindings.findChildViewById(rootView, id);
            if (tvNameCompanyB == null) {
                break missingId;
            }
            id = R.id.tv_name_company_c;
            TextView tvNameCompanyC = ViewBindings.findChildViewById(rootView, id);
            if (tvNameCompanyC == null) {
                break missingId;
            }
            id = R.id.tv_number_question;
            TextView tvNumberQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberQuestion == null) {
                break missingId;
            }
            id = R.id.tv_time_count_down_start;
            TextView tvTimeCountDownStart = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeCountDownStart == null) {
                break missingId;
            }
            // Reached only after all 27 views were found. The root must be a FrameLayout for this
            // cast.
            return new QuestionRacerTestBinding((FrameLayout) rootView, btnAnswerA, btnAnswerB, btnAnswerC, btnCheck, cstCountDownStart, ivBackground, ivBackgroundB, ivBackgroundC, ivCar, ivCarB, ivCarC, ivSound, ivSoundPlay, progressCircular, progressCircularB, progressCircularC, progressTime, ToolbarLayoutBinding.bind(toolBar), tvCountDownTimeAnswer, tvNameCar, tvNameCarB, tvNameCarC, tvNameCompany, tvNameCompanyB, tvNameCompanyC, tvNumberQuestion, tvTimeCountDownStart);
        }
        // Example: if every view through tv_name_car is present but tv_name_car_b is missing, id
        // equals tv_name_car_b here, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
