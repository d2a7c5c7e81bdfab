/*
 * Shows a non-cancelable bottom sheet with yes and no buttons; both route to one handler that runs
 * the matching optional callback and then closes the sheet.
 */
package app.dialog

import android.view.View
import androidx.viewbinding.ViewBinding
import app.databinding.TwoTextBinding
import app.ext.setOnClick
import com.car.sound.engines.simulator.driving.R

class ExitGameDialog(
    private val onYes: (() -> Unit)? = null,
    private val onNo: (() -> Unit)? = null
) : BaseBottomSheetDialog() {

    override fun createBinding(): ViewBinding {
        return TwoTextBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        (binding as TwoTextBinding).btnYes.setOnClick(::onOptionSelected)
        (binding as TwoTextBinding).btnNo.setOnClick(::onOptionSelected)
        // Back press and outside taps cannot close it, so a button tap is the only way out.
        isCancelable = false
    }

    private fun onOptionSelected(view: View) {
        when (view.id) {
            R.id.btn_yes -> {
                onYes?.invoke()
            }

            R.id.btn_no -> {
                onNo?.invoke()
            }
        }
        // Runs after either branch, so the sheet also closes when the matching callback was left
        // null.
        dismiss()
    }

}
