/*
 * Collects free-text feedback from an input field, logging analytics when the screen opens and
 * when send is pressed. A text watcher toggles the send button's activated state according to
 * whether the field holds non-blank text. Pressing send with blank text shows a toast and keeps
 * the screen open. Otherwise the trimmed text goes to FeedbackSender and the screen is popped.
 */
package com.car.sound.engines.simulator.driving.ui.fragment

import analytics.logEvent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import ui.BaseFragment
import com.car.sound.engines.simulator.driving.R
import app.databinding.SearchFieldBinding
import analytics.AnalyticsLogger
import app.ext.loadImageWithSize
import app.ext.onBackPressed
import app.ext.popBackStack
import app.ext.showToast
import app.feedback.FeedbackSender

class FeedbackFragment : BaseFragment<SearchFieldBinding?>() {
    override fun onViewCreated() {
        super.onViewCreated()
        requireContext().logEvent("osv_feedback")
        binding!!.toolBar.toolbarTitle.text = getString(R.string.feedback_setting_text)
        binding!!.toolBar.backButton.setOnClickListener { findNavController().popBackStack() }
        onBackPressed { findNavController().popBackStack() }

        binding!!.ivBackground.loadImageWithSize(R.drawable.bg_home)
        binding!!.btnSend.setOnClickListener {
            AnalyticsLogger.logEvent(requireContext(), "click_send_feedback")
            val text = binding!!.edtFeedBack.text
            // Whitespace-only input counts as blank. For example, "   " shows the toast and
            // nothing is sent.
            if (text.isNullOrBlank()) {
                showToast(getString(R.string.content_fill_feedback))
            } else {
                // Trimming removes only the outer whitespace, so " loud horn " is sent as "loud
                // horn".
                val message = binding!!.edtFeedBack.text.toString().trim()
                // FeedbackSender runs only while a context is available. The screen is popped
                // whether or not it was sent.
                if (context != null) {
                    FeedbackSender().send(message, context, null)
                }
                popBackStack(null)
            }
        }
        binding!!.edtFeedBack.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // isActivated changes only the button's state, not its clickability. Blank input
                // is still handled by the toast branch in the click listener.
                binding!!.btnSend.isActivated = !binding!!.edtFeedBack.text.isNullOrBlank()
            }
        })

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent and stored in binding before onViewCreated uses it with
        // binding!!.
        val inflated = SearchFieldBinding.inflate(layoutInflater)
        binding = inflated
        return inflated.root
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
