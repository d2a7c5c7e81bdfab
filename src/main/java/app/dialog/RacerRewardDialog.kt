/*
 * Shows a non-cancelable reward bottom sheet that displays either one car's name and image or a
 * fixed unlock-all text and drawable. Tapping receive logs an analytics event, runs the optional
 * callback and closes the sheet.
 */
package app.dialog

import android.view.View
import androidx.viewbinding.ViewBinding
import analytics.AnalyticsLogger
import app.databinding.LinearItemBinding
import app.ext.loadImageWithProgress
import app.ext.loadImageWithSize
import app.ext.setOnClick
import com.car.sound.engines.simulator.driving.R

class RacerRewardDialog(
    private val nameCar: String,
    private val imageCar: String,
    private val unlockAll: Boolean,
    private val onReceive: (() -> Unit)? = null,
) : BaseBottomSheetDialog() {
    override fun createBinding(): ViewBinding {
        return LinearItemBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        (binding as LinearItemBinding).apply {
            // When true, nameCar and imageCar are not used.
            if (unlockAll) {
                subtitleView.text = getString(R.string.unlock_all_car)
                ivCar.loadImageWithSize(R.drawable.unlock_all_car)
            } else {
                subtitleView.text = nameCar
                ivCar.loadImageWithProgress(imageCar, null)
            }


            btnReceive.setOnClick(::onOptionSelected)
        }
        // Receive is then the only way to close it.
        isCancelable = false
    }

    private fun onOptionSelected(view: View) {
        // Taps from any other view id are ignored and leave the sheet open.
        if (view.id == R.id.btn_receive) {
            AnalyticsLogger.logEvent(requireContext(), "click_receive_reward")
            onReceive?.invoke()
            dismiss()
        }
    }
}
