/*
 * Runs the splash screen: it shows the consent form, then loads the ad configuration, and that
 * load leads to the home screen. setupUi logs osv_splash and runs a task through
 * AbTestConfig(2).execute, which posts showConsentForm to the UI thread unless the activity is
 * finishing. Whatever the consent outcome (error, all failed, some options, all success or
 * closed), each callback ends in loadAds, and some also log analytics events. loadAds creates the
 * shared AdController and AdConfigHolder on first use and starts an AdConfigLoadTask, whose
 * callback holds a runnable that navigates home. Separately, each splash event from the view model
 * can show a fixed notification.
 */
package com.car.sound.engines.simulator.driving.ui.fragment

import adcallback.AdLoadCallback
import adconfig.AdConfigHolder
import adconfig.AdConfigLoadTask
import ads.management.AdController
import analytics.AnalyticsLogger
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FragmentSplashBinding
import network.NetworkUtils
import app.ext.loadImageWithSize
import app.ext.showConsentForm
import com.car.sound.engines.simulator.driving.R
import com.google.android.ump.FormError
import config.AbTestConfig
import consent.ConsentCallback
import notification.FixedNotification
import navigation.HomeNavigator
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ui.BaseFragment
import viewmodel.HomeViewModel

class SplashFragment :
    BaseFragment<FragmentSplashBinding>(),
    ConsentCallback {

    /**
     * This view model is scoped to the host activity, so it is shared with it, and it is also
     * handed to AdLoadCallback.
     */
    val viewModel: HomeViewModel by activityViewModel()
    val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * A form error still continues to ad loading, so the splash does not stall waiting for
     * consent.
     */
    override fun onConsentFormError(error: FormError) {
        loadAds()
    }

    override fun onConsentAllFailed() {
        AnalyticsLogger.logEvent(requireContext(), "consent_all_failed")
        loadAds()
    }

    /**
     * Both counts are logged as strings under the keys exactly as spelled.
     */
    override fun onConsentSomeOptions(
        purposeCount: Int,
        vendorCount: Int,
    ) {
        val context = requireContext()
        val params =
            mapOf(
                "purpose_amout" to purposeCount.toString(),
                "vendors_amout" to vendorCount.toString(),
            )
        AnalyticsLogger.logEvent(context, "consent_some_options", params)
        loadAds()
    }

    override fun onConsentAllSuccess(userChoiceChanged: Boolean) {
        // The success event is logged only when the user's choice did not change; ads load either
        // way.
        if (!userChoiceChanged) AnalyticsLogger.logEvent(requireContext(), "consent_all_success")
        loadAds()
    }

    override fun onConsentClosed() {
        loadAds()
    }

    override fun showOsvMessage() {
        AnalyticsLogger.logEvent(requireContext(), "osv_cmp_message")
    }

    override fun observeViewModel() {
        viewModel.splashEvent.observe(viewLifecycleOwner) { feature ->
            if (NetworkUtils.isOnline(requireContext())) {
                // The flag is compared with true, so a null result counts as off. The notification
                // is shown only when the device is online.
                if (AbTestConfig(2).getBoolean("ab_fix_notification") == true) {
                    // The application context is preferred, and requireContext is used only when
                    // context is null.
                    FixedNotification.show(context?.applicationContext ?: requireContext(), feature)
                }
            }
        }
    }

    override fun setupUi() {
        super.setupUi()
        loadImageWithSize(binding!!.ivIcon, R.mipmap.ic_launcher)
        loadImageWithSize(binding!!.ivBackground, R.drawable.bg_splash)
        val activity = requireActivity()
        // Passing this as the callback routes every consent outcome back to the overrides above.
        val callback = Runnable { showConsentForm(true, this) }
        AbTestConfig(2).execute {
            // A finishing activity gets no consent form.
            if (!activity.isFinishing) {
                activity.runOnUiThread(callback)
            }
        }
        AnalyticsLogger.logEvent(requireContext(), "osv_splash")
    }

    /**
     * Load ads
     */
    fun loadAds() {
        // If the fragment is not attached, nothing loads and no navigation happens.
        activity?.let { activity ->
            // The language and onboarding module is not in the tree, so the splash goes home.
            val onFinished = Runnable { (activity as HomeNavigator).navigateToHome() }
            // binding!! requires the view to still exist when a consent callback arrives.
            val banner = binding!!.banner
            // Creates the shared ad controller on first use.
            if (AdController.instance == null) {
                AdController.instance = AdController(activity)
            }
            AdController.instance!!
            // The onFinished runnable casts the host activity to HomeNavigator, so the host must
            // implement it or the cast throws ClassCastException.
            val adLoadCallback =
                AdLoadCallback(
                    true,
                    activity,
                    onFinished,
                    viewModel,
                    this,
                    banner,
                )
            // The holder is created once and reused by later calls.
            if (AdConfigHolder.instance == null) {
                AdConfigHolder.instance = AdConfigHolder(activity)
            }
            val configHolder = AdConfigHolder.instance!!
            val runner = AbTestConfig(2)
            // The task receives the same runner that executes it, together with the unit and
            // placement keys and the callback.
            runner.execute(
                AdConfigLoadTask(
                    runner,
                    "ads_config_unit",
                    "ads_config_placement",
                    configHolder,
                    activity,
                    adLoadCallback,
                    0,
                ),
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val viewBinding = FragmentSplashBinding.inflate(layoutInflater)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears any pending work on the main-thread handler when the view goes away.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val defaultIndex = 0
    }
}
