/*
 * Builds the home screen, showing the first feature as its own button and the rest in a list that
 * holds native ads when the "native_home" placement is enabled. Setting up the views also reads a
 * remote JSON notification config, saves it, and then schedules or cancels the daily worker.
 * Feature taps pass through an interstitial ad before navigating. Message events from the shared
 * view model trigger the overlay-permission request, and resultLauncher's result starts the
 * floating view. onCreate handles the persistent-notification extra, and onDestroy releases the
 * ads loaded during setup.
 */
package com.car.sound.engines.simulator.driving.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.WorkManager
import app.adapters.FeatureAdapter
import ui.BaseFragment
import app.databinding.RecyclerRelativeBinding
import app.engine.DebouncedClickListener
import app.ext.handleExitApplicationBack
import app.ext.loadImageWithSize
import app.ext.navigate
import app.ext.onBackPressed
import app.ext.showBanner
import app.ext.showInterstitial
import app.ext.showToast
import ads.management.AdController
import ads.NativeAdAdapter
import com.veltelix.notification.DailyWorker
import com.veltelix.notification.NotificationConfig
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.Feature
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import config.AbTestConfig
import viewmodel.HomeViewModel
import adconfig.AdConfigHolder
import analytics.logState
import helper.NotificationConfigOwner

class HomeFragment : BaseFragment<RecyclerRelativeBinding>() {
    /**
     * Lazy, so it is built on first use. Item 0 becomes the featured button, and onClickListener
     * reads features[0] only after that button is wired, which happens only when the list is
     * non-empty.
     */
    private val features by lazy {
        Feature.getFeatures()
    }

    private val viewModel: HomeViewModel by activityViewModel()


    private val featureAdapter: FeatureAdapter by lazy { FeatureAdapter(::onFeatureListener) }

    /**
     * Registered while the fragment is being constructed, because the Activity Result API needs
     * registration before the fragment is started. The returned result code is ignored, and the
     * permission is checked again directly instead.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onPermissionRequestResult(android.provider.Settings.canDrawOverlays(requireContext()))
        }

    private fun onPermissionRequestResult(isGranted: Boolean) {
        if (isGranted) {
            viewModel.startFloatingView()
        }
    }


    override fun observeViewModel() {
        // Passes the event payload to startFloatingView, unlike onPermissionRequestResult, which
        // calls the no-argument form.
        viewModel.featureEvent.observe(viewLifecycleOwner) {
            viewModel.startFloatingView(it)
        }
        viewModel.messageEvent.observe(viewLifecycleOwner) {
            if (it.failed) {
                with(it.message) {
                    showToast(this)
                }
            }
            // This check runs after every message event, whether or not it failed, and asks again
            // each time the overlay permission is missing. Only the system's settings screen grants
            // it.
            if (android.provider.Settings.canDrawOverlays(requireContext()).not()) {
                resultLauncher.launch(
                    Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + requireContext().packageName))
                )
            }
        }
    }

    override fun initViews() {
        super.initViews()
        onBackPressed(this, { it?.handleExitApplicationBack() })
        // Cleared every time Home is set up, not only on the first run.
        requireContext().getSharedPreferences("car.simulator", Context.MODE_PRIVATE).edit()
            .putBoolean("pref_first_time_using", false).apply()

        activity?.apply {
            val applicationContext = applicationContext ?: return
            // An empty string takes the run branch below and cancels the worker. A non-empty
            // string that fails to parse is caught, so nothing is saved and the existing schedule
            // stays.
            AbTestConfig().fetchString("car_simulator_notification").takeIf { jsonConfig ->
                jsonConfig.isNotEmpty()
            }?.let { result ->
                try {
                    val config = Gson().fromJson(
                        result,
                        NotificationConfig::class.java
                    ) // Chuyển đổi
                    // Saves the parsed object serialised again, not the raw remote string, so
                    // whatever Gson maps is what gets stored.
                    NotificationConfigOwner(applicationContext).saveConfig(
                        Gson().toJson(
                            config
                        )
                    )
                    if (config.notifications.isEmpty()) {
                        // Hủy DailyWorker nếu cấu hình rỗng
                        cancelDailyWork(applicationContext)
                    } else {
                        // Lên lịch DailyWorker
                        DailyWorker.Scheduler.scheduleWork(
                            applicationContext,
                            config,
                            R.mipmap.ic_launcher
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } ?: run {
                // Nếu Remote Config trả về chuỗi rỗng
                cancelDailyWork(applicationContext)
            }

        }

        binding.apply {
            toolBar.toolbarTitle.text = getString(R.string.text_home)
            loadImageWithSize(ivBackground, R.drawable.bg_home)
            toolBar.btnBack.visibility = View.GONE
            toolBar.btnSetting.visibility = View.VISIBLE
            toolBar.btnSetting.setOnClickListener(::onClickListener)

            val layoutManager = LinearLayoutManager(requireContext())
            rvFeature.layoutManager = layoutManager
            // Lấy giá trị từ AdConfig
            val hostActivity = requireActivity()
            // A missing config, a missing placement or a null enabled value all become false, so
            // the list uses the plain featureAdapter.
            val enableNative = AdConfigHolder.getInstance(hostActivity).getConfig()?.placements
                ?.get("native_home")?.enabled ?: false
            rvFeature.adapter = if (enableNative)
                // The placement key must match the one checked above, so the ad wrapper and the
                // enable check refer to the same setting.
                NativeAdAdapter.Builder(requireActivity())
                    .adapter(featureAdapter)
                    .fragment(this@HomeFragment)
                    .placement("native_home")
                    .layoutRes(R.layout.native_ads_view_home)
                    .offset(0)
                    .interval(10)
                    .build()
            else featureAdapter

            rvFeature.itemAnimator = DefaultItemAnimator()

            showBanner(banner, this@HomeFragment, "banner_home")


            if(features.isNotEmpty()) {
                loadImageWithSize(ivFeature1, features.first().imageFeature)
                tvFeature1.text = getString(features.first().nameFeature)

                // The filter drops every item equal to the first, so the featured item does not
                // also appear in the list.
                featureAdapter.submitList(features.filter { it != features.first() })

                btnFeature1.apply {
                    // The feature button is debounced, while the settings button above gets the
                    // plain listener.
                    setOnClickListener(DebouncedClickListener(::onClickListener))
                }
            }

        }

        val currentActivity = activity
        if (currentActivity != null) {
            // Paired with the release in onDestroy on the same activity.
            AdController.getInstance(currentActivity).loadAds(currentActivity)
        }

        requireContext().logState("osv_home")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates from the fragment's own layoutInflater without the container, so the view is
        // not attached here.
        _binding = RecyclerRelativeBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun onFeatureListener(feature: Feature) {
        // Navigation runs only when showInterstitial calls this callback, not right after the tap.
        showInterstitial("full_home") {
            navigate(feature.navigateId, null)
        }
    }

    private fun cancelDailyWork(context: Context) {
        try {
            // Failures are printed and not rethrown, so initViews carries on with the screen
            // setup.
            WorkManager.getInstance(context).cancelUniqueWork("DailyWorker")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onClickListener(view: View?) {
        // A null view matches no branch and does nothing.
        when (view?.id) {
            R.id.btn_setting -> {
                requireContext().logState("click_setting")
                navigate(R.id.settingFragment, null)
            }

            R.id.btn_feature_1 -> {
                requireContext().logState(features[0].trackingFeature)
                navigate(features[0].navigateId, null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 0 means the extra is absent, and a missing activity or intent also gives 0.
        val featureId = activity?.intent?.getIntExtra("feature_id_from_persistent_notification", 0) ?: 0
        if (featureId != 0) {
            // Read once: a Home made again from the same intent, e.g. after a rotation, stays.
            activity?.intent?.removeExtra("feature_id_from_persistent_notification")
            requireContext().logState(
                "click_fixed_noti",
                hashMapOf("item_feature" to Feature.getFeatureById(featureId)?.nameFeature?.let(::getString))
            )
            // An id that getFeatureById cannot resolve falls back to CAR_DRIVE_SIMULATOR, and the
            // logged item_feature is then null.
            navigate(Feature.getFeatureById(featureId)?.navigateId ?:Feature.CAR_DRIVE_SIMULATOR.navigateId, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Checks for an activity first, because requireActivity throws once the fragment is
        // detached.
        if (activity != null) {
            AdController.getInstance(requireActivity()).release(requireActivity())
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
