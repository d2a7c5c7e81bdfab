/*
 * Offers the user a car as a reward for watching a video ad, in a bottom sheet. createBinding
 * inflates the layout and checks its required views. setupViews loads the car image, routes both
 * the watch and close buttons to one handler and logs that the offer was shown. The handler logs
 * which button was pressed and runs the optional onWatchReward callback only for the watch button.
 * It dismisses the dialog in every case.
 */
package app.dialog

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import analytics.logEvent
import app.databinding.DialogRewardCarBinding
import app.engine.DebouncedClickListener
import app.ext.loadImageWithProgress
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.Car

class RewardCarDialog(
    private val car: Car,
    private val onWatchReward: (() -> Unit)?
) : BaseBottomSheetDialog() {
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.dialog_reward_car, null, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.btn_cancel
        // Each lookup sets missingId first, so a null result reports the first missing id. All
        // five views must exist, though the binding receives only the root, cancel, watch and item
        // views.
        val btnCancel = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_cancel)
        if (btnCancel != null) {
            missingId = R.id.btn_watch
            val btnWatch = ViewBindings.findChildViewById<LinearLayout>(view, R.id.btn_watch)
            if (btnWatch != null) {
                missingId = R.id.iv_item
                val ivItem = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_item)
                if (ivItem != null) {
                    missingId = R.id.iv_video
                    val imgVideo = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_video)
                    if (imgVideo != null) {
                        missingId = R.id.tv_desc
                        val txtPopupResultText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_desc)
                        if (txtPopupResultText != null) {
                            // The root must be a LinearLayout or this cast fails.
                            return DialogRewardCarBinding(
                                view as LinearLayout,
                                btnCancel,
                                btnWatch,
                                ivItem
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Every click ends in dismiss, including ids that match neither button; those are not logged.
     */
    private fun onOptionSelected(view: View) {
        val id = view.id
        val nameCar: String = car.name
        if (id == R.id.btn_watch) {
            requireContext().logEvent(
                "click_watch_reward_ads",
                hashMapOf("car_name" to nameCar)
            )
            // The callback runs before dismiss; with a null callback the watch click only logs and
            // closes.
            onWatchReward?.invoke()
        } else if (id == R.id.btn_cancel) {
            requireContext().logEvent(
                "click_X_reward_ads",
                hashMapOf("car_name" to nameCar)
            )
        }
        this.dismiss()
    }

    override fun setupViews() {
        val binding = binding as DialogRewardCarBinding
        binding.ivItem.loadImageWithProgress(car.imageUrl, null)
        // Both buttons share one handler, which asserts the clicked view is non-null and branches
        // on its id.
        binding.btnWatch.setOnClickListener(DebouncedClickListener(onClick = { view: View? ->
            onOptionSelected(
                view!!
            )
        }))
        binding.btnCancel.setOnClickListener(DebouncedClickListener(onClick = { view: View? ->
            onOptionSelected(
                view!!
            )
        }))
        // The shown event is logged each time setupViews runs, after the listeners are wired.
        requireContext().logEvent("osv_reward_ads", hashMapOf("car_name" to car.name))
    }
}
