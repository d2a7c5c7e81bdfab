/*
 * A bottom-sheet dialog asks the user for a star rating and then acts on it. Both buttons share
 * one click handler, which tells them apart by view id. A 5-star rating records that the app was
 * rated and opens its store page. Any lower rating opens an email draft to the address passed in
 * the arguments, or shows a thanks toast when no address was given. Every path through the rate
 * button closes the dialog, and show() adds the fragment through its own transaction instead of
 * the default one.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.car.sound.engines.simulator.driving.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.RateAppBinding

class RateAppDialog : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Set in onCreateView and read with !! everywhere else, so handlers must only run while the
     * view exists.
     */
    var binding: RateAppBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RateAppBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each rating change enables the button and names what it will do.
        binding!!.ratingBar.setOnRateListener { rating ->
            binding!!.button.isEnabled = true
            if (rating == 5) {
                binding!!.button.text = getString(R.string.common_action_rate_app_short)
            } else {
                binding!!.button.text = getString(R.string.common_send_feedback)
            }
        }

        binding!!.button.setOnClickListener(this)
        binding!!.buttonNoThanks.setOnClickListener(this)
        // The "appName" argument is optional; when it is missing or empty, the layout's own title
        // text stays.
        var appName = arguments?.getString("appName") ?: ""
        if (appName.isNotEmpty()) {
            binding!!.textAppName.text = getString(R.string.rate_app_title_app_name, appName)
        }
    }

    /**
     * Dispatches on the clicked view's id; a null view or any other id does nothing.
     */
    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.buttonNoThanks -> {
                dialog?.dismiss()
            }
            R.id.buttonRateApp -> {
                // Only exactly five stars leads to the store page; for example, 4.5 goes to the
                // feedback branch.
                if (binding!!.ratingBar.rating == 5.0f) {
                    val packageName = context?.packageName
                    // The rated flag is written before the store launch is tried, so it stays true
                    // even if the launch throws.
                    requireContext().getSharedPreferences("RateAppSettingPref", Context.MODE_PRIVATE).edit().putBoolean("PREF_HAS_RATE_APP", true).apply()
                    context?.let {
                        try {
                            val intent = Intent("android.intent.action.VIEW")
                            // Builds a market details link for this app's own package; if no app
                            // handles it, the exception is caught and only logged.
                            intent.data = Uri.parse("market://details?id=" + packageName)
                            it.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    // For ratings below five, the "email" argument decides between an email draft
                    // and a plain thank-you toast.
                    var email = arguments?.getString("email") ?: ""
                    if (email.isNotEmpty()) {
                        val context = requireContext()
                        // The SENDTO action with a bare "mailto:" URI limits the chooser to email
                        // apps; the recipient goes in as a one-element array.
                        val emailIntent = Intent("android.intent.action.SENDTO")
                        emailIntent.setData(Uri.parse("mailto:"))
                        emailIntent.putExtra("android.intent.extra.EMAIL", arrayOf(email))
                        emailIntent.putExtra("android.intent.extra.SUBJECT", "Feedback")
                        try {
                            context.startActivity(emailIntent)
                        } catch (e: Exception) {
                            Toast.makeText(context, "Oops, Something went wrong", Toast.LENGTH_SHORT).show()
                            e.printStackTrace()
                        }
                    } else {
                        Toast.makeText(requireContext(), getString(R.string.thanks_for_rating), Toast.LENGTH_SHORT).show()
                    }
                }
                // Reached on both the store and feedback paths, so the dialog closes whatever the
                // rating was.
                dialog?.dismiss()
            }
        }
    }

    /**
     * Commits the add directly; if the transaction throws IllegalStateException, such as after the
     * host's state was saved, the dialog is simply not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (ignored: IllegalStateException) {
        }
    }
}
