/*
 * Builds the settings screen: a sound toggle, share, rate, privacy-policy, feedback and
 * consent-form entries, analytics events and a native ad. setupViews wraps each entry in a
 * DebouncedClickListener that sends the tapped view to onSettingItemClick, which picks the action
 * by view id. The consent entry starts a UMP consent-info update through a PrivacyOptionsListener
 * that gets this fragment as its ConsentCallback. The callback methods at the end log the outcome
 * and usually reload the native ad through refreshAds. setupViews reads binding, so it relies on
 * _binding being assigned in onCreateView.
 */
package com.car.sound.engines.simulator.driving.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import config.AbTestConfig
import ui.BaseFragment
import app.databinding.FragmentSettingBinding
import app.engine.DebouncedClickListener
import app.ext.loadImageWithSize
import app.ext.navigate
import app.ext.onBackPressed
import app.ext.loadNativeAd as showNativeAd
import app.ext.showToast
import analytics.analytics
import app.ui.RateAppDialog
import app.viewmodel.SettingViewModel
import consent.ConsentCallback
import ads.management.AdController
import ads.management.ConsentUtils
import ads.management.PrivacyOptionsListener
import com.car.sound.engines.simulator.driving.R
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements ConsentCallback so that the PrivacyOptionsListener built in showCMP can report
 * consent results back to this fragment.
 */
class SettingFragment : BaseFragment<FragmentSettingBinding>(), ConsentCallback {

    /**
     * Koin-provided view model that holds the saved sound mode, read once in setupViews and
     * written on each toggle.
     */
    private val viewModel: SettingViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent container, then stores the
        // result in _binding so the binding accessor used everywhere else works.
        val settingBinding = FragmentSettingBinding.inflate(layoutInflater)
        _binding = settingBinding
        return settingBinding.root
    }

    private fun onSettingItemClick(view: View?) {
        // Single dispatcher for all entries; a null view or an unhandled id matches no branch and
        // does nothing.
        when (view?.id) {
            R.id.btn_sound -> {
                // Flips the state first, because setSoundMode and analyticsClickSound both read
                // the new state. Turning sound on saves true and logs "on".
                binding.btnSound.isActivated = !binding.btnSound.isActivated

                viewModel.setSoundMode(binding.btnSound.isActivated)

                analyticsClickSound()
            }

            R.id.setting_share_container -> {
                analyticsShareApp()
                // context?.let skips the share when the fragment has no context, and the same
                // applies to the policy link.
                context?.let {
                    shareApp(it)
                }
            }

            R.id.setting_rate_container -> {
                analyticsRate()
                showRateBottomSheet()
            }

            R.id.setting_policy_container -> {
                analyticsPolicyApp()

                context?.let {
                    redirectPolicy(it)
                }
            }

            R.id.setting_feedback_container -> {
                analyticsFeedback()
                // Opens the feedback destination with no arguments.
                navigate(R.id.feedbackFragment, null)
            }

            R.id.setting_cmp -> {
                showCMP()
            }
        }
    }

    override fun setupViews() {
        super.setupViews()
        binding.toolBar.toolbarTitle.text = getString(R.string.text_setting)
        binding.ivBackground.loadImageWithSize(R.drawable.bg_home)

        binding.toolBar.backButton.setOnClickListener {
            navigateBack()
        }

        onBackPressed {
            navigateBack()
        }

        // The consent row is VISIBLE only when the remote value is anything other than "0" and
        // AdController reports CMP as enabled. For "0", isReady is false and AdController is never
        // queried, so the row is GONE.
        val isShowCMP = AbTestConfig(2).getString("is_show_cmp") != "0"
            val isReady = if(isShowCMP) {
        val act = requireActivity()
        AdController.getInstance(act).let {
            it.isEnableCMP(act)
        }
    } else {
        false
    }
        binding.settingCmp.visibility = if (isReady) View.VISIBLE else View.GONE

        // Every entry uses the same debounced wrapper and dispatcher; the dispatcher tells them
        // apart only by view id.
        binding.settingFeedbackContainer.setOnClickListener(DebouncedClickListener { view ->
            onSettingItemClick(view)
        })

        binding.settingPolicyContainer.setOnClickListener(DebouncedClickListener { view ->
            onSettingItemClick(view)
        })

        binding.settingRateContainer.setOnClickListener(DebouncedClickListener { view ->
            onSettingItemClick(view)
        })

        binding.settingShareContainer.setOnClickListener(DebouncedClickListener { view ->
            onSettingItemClick(view)
        })

        binding.btnSound.setOnClickListener(DebouncedClickListener { view ->
            onSettingItemClick(view)
        })

        binding.settingCmp.setOnClickListener(DebouncedClickListener { view ->
            onSettingItemClick(view)
        })

        // Use the saved sound mode to update UI
        binding.btnSound.isActivated = viewModel.isSoundEnabled()

        analyticsSetting()

        // Uses the placement key "native_setting", the same key refreshAds shows again after
        // consent changes.
        showNativeAd(binding.nativeAdView, "native_setting")
    }

    private fun analyticsPolicyApp() {
        analytics(requireContext(), eventName =  "click_policy", )
    }

    private fun analyticsShareApp() {
        analytics(requireContext(), eventName =  "click_share_app")
    }

    private fun analyticsRate() {
        analytics(requireContext(), eventName =  "click_rate_app")
    }

    private fun analyticsFeedback() {
        analytics(requireContext(), eventName =  "click_feedback")
    }

    private fun analyticsClickSound() {
        // Called after the toggle, so it reports the state just chosen.
        val isSound = if (binding.btnSound.isActivated) {
            "on"
        } else {
            "off"
        }
        analytics(requireContext(), eventName =  "click_mode_sound", param = mapOf("mode" to isSound))
    }

    private fun analyticsSetting() {
        analytics(requireContext(), eventName =  "osv_setting")
    }

    private fun showRateBottomSheet() {
        // The dialog is shown through childFragmentManager, which needs the fragment attached;
        // otherwise the tap is silently ignored.
        if (!isAdded || isDetached) {
            return
        }

        val rateAppBottomSheet = RateAppDialog()

        val appName = getString(R.string.app_name)
        val myDeveloperEmail = "contact@mail.example"
        // Passes the contact address and app name to the dialog under the keys "email" and
        // "appName".
        val arguments = bundleOf(
            "email" to myDeveloperEmail,
            "appName" to appName
        )
        rateAppBottomSheet.arguments = arguments
        rateAppBottomSheet.show(childFragmentManager, "RateAppBottomSheetFragment")
    }

    private fun shareApp(context: Context) {

        val appName = getString(R.string.app_name)
        // The store link is built from the running package name, so it follows the installed
        // application id.
        val playStoreLink = "https://play.google.com/store/apps/details?id=${context.packageName}"
        // Any exception from building or launching the chooser is swallowed, so the tap then has
        // no visible effect.
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, appName)

            // The shared body is an invitation sentence, a blank line and the store link.
            val shareBody = """
               I would like invite you to download this app

$playStoreLink
               """.trimIndent()
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            context.startActivity(Intent.createChooser(shareIntent, "Choose one"))
        } catch (e: Exception) {

        }
    }

    private fun redirectPolicy(context: Context) {
        try {
            // Opens the policy page with whichever app handles ACTION_VIEW. A failure such as no
            // handler is printed and otherwise ignored.
            val i = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://app-site.example/privacy-policy.php")
            )
            context.startActivity(i)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Asks AdController to load the setting native ad and then shows it in nativeAdView. It does
     * nothing when the fragment has no activity.
     */
    fun refreshAds() {
        activity?.let {
            AdController.getInstance(it).apply {
                loadNativeSetting(it)
            }

            showNativeAd(binding.nativeAdView, "native_setting")
        }
    }

    // Bật form cho CMPConfig
    private fun showCMP() {
        activity?.let { activity ->
            val adController = AdController.getInstance(activity)
            val consentUtils = adController.consentUtils.value
            // Both flags are shared with the listener and with the failure lambda below;
            // getAndSet(false) lets only the first path that reaches a flag act on it.
            val isFormPending = AtomicBoolean(true)
            val isUpdatePending = AtomicBoolean(true)
            // The consent state and the privacy-options status are read from cached information
            // before the update request runs.
            val hasConsent = ConsentUtils.hasConsent(activity)

            val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
            val isPrivacyOptionsRequired = consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
            // No debug settings are set, and the user is not tagged as under the age of consent.
            val params =
                ConsentRequestParameters.Builder()
                    .setConsentDebugSettings(null)
                    .setTagForUnderAgeOfConsent(false)
                    .build()

            // Show CMP
            val privacyOptionsClick = PrivacyOptionsListener(
                isPrivacyOptionsRequired,
                consentUtils,
                activity,
                this,
                isUpdatePending,
                isFormPending,
                hasConsent,
            )

            // privacyOptionsClick handles a successful update, and the trailing lambda handles a
            // failed one.
            consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                privacyOptionsClick
            ) { formError ->
                // Report the update failure only once
                if (isUpdatePending.getAndSet(false)) {
                    // A failure shows the error message as a toast and reloads the native ad.
                    onConsentFormError(formError)
                }
            }
        }
    }

    override fun onConsentFormError(error: FormError) {
        showToast(error.message)
        refreshAds()
    }

    override fun onConsentAllFailed() {
        analytics(requireContext(), eventName = "consent_all_failed")
        // Hides the ad view before requesting a reload; refreshAds itself never changes
        // visibility.
        binding.nativeAdView.visibility = View.GONE
        refreshAds()
    }

    override fun onConsentSomeOptions(allPurposeConCount: Int, allVendorConCount: Int) {
        // Sends the purpose and vendor counts as strings under the keys exactly as spelled here.
        analytics(
            requireContext(), eventName = "consent_some_options", param =
                mapOf(
                    "purpose_amout" to allPurposeConCount.toString(),
                    "vendors_amout" to allVendorConCount.toString()
                )
        )
        binding.nativeAdView.visibility = View.GONE
        refreshAds()
    }

    /**
     * When userChoiceChanged is true, the current ad is left as it is. When false, the ad is
     * reloaded.
     */
    override fun onConsentAllSuccess(userChoiceChanged: Boolean) {
        analytics(requireContext(), eventName = "consent_all_success")

        if (!userChoiceChanged) {
            refreshAds()
        }
    }

    /**
     * Closing the form needs no action on this screen.
     */
    override fun onConsentClosed() {

    }


    /**
     * Logs two events in a row: the tap on the consent entry and the display of its message.
     */
    override fun showOsvMessage() {
        analytics(requireContext(), eventName = "click_cmp_setting")

        analytics(
            requireContext(),
            eventName = "osv_cmp_message",
        )
    }
}
