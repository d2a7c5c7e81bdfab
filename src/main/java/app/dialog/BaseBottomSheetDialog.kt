/*
 * Base dialog that fixes the setup order for subclasses. Subclasses supply a view binding and a
 * setupViews step. Final overrides create the binding, strip the window's title and background,
 * size the dialog on start, and run setupViews once the view exists.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.ext.setDialogWidthPercent

abstract class BaseBottomSheetDialog : DialogFragment() {

    abstract fun createBinding(): ViewBinding

    var binding: ViewBinding? = null

    abstract fun setupViews()

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = createBinding()
        dialog?.apply {
            window?.let {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // A window feature must be requested before content is added, so this runs in
                // onCreateView.
                it.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        return binding!!.root
    }

    final override fun onStart() {
        super.onStart()
        // Runs on every start, so the 86 percent width is reapplied each time.
        setDialogWidthPercent(86)
    }


    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        // An IllegalStateException from the commit, such as one after state is saved, is printed
        // instead of thrown.
        try {
            manager.beginTransaction().apply {
                add(this@BaseBottomSheetDialog, tag)
                commit()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
