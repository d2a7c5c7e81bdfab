/*
 * Shows one answered quiz question's result in a bottom sheet: the car answer, whether it was
 * right, and the score. createBinding inflates the layout and resolves each required child view
 * before setupViews uses them. setupViews logs a popup-shown analytics event and colors the title
 * and button green or red. It then wires the next button, which logs a click, runs the optional
 * onNext callback and dismisses. The dialog is not cancelable, so back presses and outside taps do
 * not close it.
 */
package app.dialog

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import analytics.logEvent
import app.databinding.DialogResultQuestionBinding
import app.engine.DebouncedClickListener
import app.ext.loadImageWithProgress
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.AnswerRacer

class ResultQuestionDialog(
    private val answer: AnswerRacer,
    private val score: Int,
    private val maxScore: Int,
    private val correct: Boolean,
    private val showLevelResult: Boolean,
    private val questionNo: String?,
    private val onNext: (() -> Unit)?
) : BaseBottomSheetDialog() {
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.dialog_result_question, null, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.btn_next
        // Lookups run in order and missingId is advanced before each one, so the exception names
        // the first absent view, e.g. a missing iv_car is reported as iv_car.
        val btnNext = ViewBindings.findChildViewById<TextView>(view, R.id.btn_next)
        if (btnNext != null) {
            missingId = R.id.iv_car
            val ivCar = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_car)
            if (ivCar != null) {
                missingId = R.id.tv_des_result
                val tvDesResult = ViewBindings.findChildViewById<TextView>(view, R.id.tv_des_result)
                if (tvDesResult != null) {
                    missingId = R.id.tv_name_car
                    val tvNameCar = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name_car)
                    if (tvNameCar != null) {
                        missingId = R.id.tv_title
                        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                        if (tvTitle != null) {
                            missingId = R.id.tv_your_score
                            val tvYourScore = ViewBindings.findChildViewById<TextView>(view, R.id.tv_your_score)
                            if (tvYourScore != null) {
                                // The root view is cast to LinearLayout, so the layout's root must
                                // be one.
                                return DialogResultQuestionBinding(
                                    view as LinearLayout,
                                    btnNext,
                                    ivCar,
                                    tvDesResult,
                                    tvNameCar,
                                    tvTitle,
                                    tvYourScore
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the id's full
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        // The state string is logged with the question number, which may be null.
        val state = if (correct) "correct" else "incorrect"
        requireContext().logEvent(
            "osv_popup_result",
            hashMapOf("question_no" to questionNo, "state" to state)
        )
        // The cast holds because createBinding returns this binding type.
        val binding = binding as DialogResultQuestionBinding
        if (correct) {
            binding.tvDesResult.text = this.getString(R.string.well_done)
            binding.btnNext.setBackgroundResource(R.color.green)
            binding.tvTitle.text = this.getString(R.string.text_correct)
            if (binding.tvTitle.context != null) {
                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        binding.tvTitle.context,
                        R.color.green
                    )
                )
            }
        } else {
            binding.tvDesResult.text = this.getString(R.string.try_next_time)
            binding.btnNext.setBackgroundResource(R.color.red_light)
            binding.tvTitle.text = this.getString(R.string.text_incorrect)
            if (binding.tvTitle.context != null) {
                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        binding.tvTitle.context,
                        R.color.red_light
                    )
                )
            }
        }
        // The level-result label replaces the button text whether the answer was correct or not;
        // otherwise the layout's text stays.
        if (showLevelResult) {
            binding.btnNext.text = this.getString(R.string.show_level_result)
        }
        binding.tvNameCar.text = answer.nameCarTest
        // Score and maximum fill the your_score format string as its two arguments, e.g. score 3
        // and maxScore 5.
        binding.tvYourScore.text = this.getString(R.string.your_score, score, maxScore)
        binding.ivCar.loadImageWithProgress(answer.imageCarTest, null)
        binding.btnNext.setOnClickListener(DebouncedClickListener {
            // Only a click whose view id is btn_next logs, runs the callback and dismisses.
            if (it.id == R.id.btn_next) {
                requireContext().logEvent(
                    "click_next_popup_result",
                    hashMapOf("question_no" to questionNo)
                )
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                onNext?.invoke()
                this.dismiss()
            }
        })
        this.isCancelable = false
    }
}
