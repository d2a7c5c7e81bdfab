/*
 * Shows a non-cancelable bottom sheet whose single button closes it only once the context reports
 * being online, and which also closes itself on resume if the connection is back.
 */
package app.dialog

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.databinding.ButtonBarBinding
import app.util.isOnline

class NoInternetDialog : BaseBottomSheetDialog() {

    override fun createBinding(): ViewBinding {
        return ButtonBarBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        isCancelable = false
        (binding as ButtonBarBinding).apply {
            button.setOnClickListener {
                if (requireContext().isOnline()) {
                    dismiss()
                }
            }
        }
    }

    companion object {
        var instance: NoInternetDialog? = null
    }

    override fun onResume() {
        super.onResume()
        // Re-checks each time the screen returns to the foreground, so a connection restored
        // elsewhere closes the sheet without a tap.
        if (context?.isOnline() == true) {
            dialog?.dismiss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved and super is not called.
    }
}
