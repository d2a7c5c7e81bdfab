/*
 * Builds the home screen, which has a toolbar with a settings button, a two-column grid of
 * features and a card for the car-drive simulator, and sends each tap to its navigation
 * destination after logging an analytics event. onCreateView builds FragmentHomeV2Binding by hand
 * from views it looks up, and setupUi fills that binding in. onCreate, which Android runs before
 * onCreateView, can jump straight to a feature named in the launching intent. Grid taps go from
 * the adapter into onFeatureClickListener, and toolbar and card taps go through onNavigationClick,
 * which picks the action by view id.
 */
package com.car.sound.engines.simulator.driving.ui.fragment

import app.adapters.FeatureV2Adapter
import analytics.logEvent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.BaseFragment
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.Feature
import com.car.sound.engines.simulator.driving.data.model.FeatureV2
import com.google.android.material.imageview.ShapeableImageView
import app.databinding.FragmentHomeV2Binding
import app.databinding.ToolbarLayoutBinding
import app.ext.loadImageWithSize
import app.ext.navigate
import app.ext.onBackPressed
import provider.FeatureListProvider

class HomeFragmentV2: BaseFragment<FragmentHomeV2Binding>() {

    companion object {
        /**
         * Marks that no feature was requested: getIntExtra returns it when the extra is absent, so
         * a feature id of 0 can never open the notification shortcut.
         */
        const val DEFAULT_FEATURE_ID = 0
        /**
         * An extension on the fragment, so click lambdas can call it directly. It picks the action
         * by view id, and a null view or any other id does nothing. Each branch logs its event
         * before it navigates with no arguments.
         */
        fun HomeFragmentV2.onNavigationClick(view: View?) {
            when (view?.id) {
                R.id.btn_setting -> {
                    requireContext().logEvent("click_setting")
                    navigate(R.id.settingFragment, null)
                }
                R.id.btn_feature_car_drive -> {
                    requireContext().logEvent(FeatureV2.CAR_DRIVE_SIMULATOR.trackingFeature)
                    navigate(FeatureV2.CAR_DRIVE_SIMULATOR.navigateId, null)
                }
            }
        }
    }

    /**
     * Lazy, so one adapter is created on first use in setupUi and reused after that; its click
     * callback is bound to this fragment's onFeatureClickListener.
     */
    private val adapterLazy = lazy {
        FeatureV2Adapter(this::onFeatureClickListener)
    }

    override fun setupUi() {
        super.setupUi()

        // On the home screen, back closes the activity instead of popping the navigation stack.
        onBackPressed { requireActivity().finish() }

        // Marks the app as already used; this write happens each time the home UI is set up, not
        // only the first time.
        requireContext().getSharedPreferences("car.simulator", Context.MODE_PRIVATE).edit().putBoolean("pref_first_time_using", false).apply()

        val shapeListBinding = binding!!
        shapeListBinding.toolbar.toolbarTitle.text = getString(R.string.text_home)

        shapeListBinding.imageView.loadImageWithSize(R.drawable.bg_home)
        shapeListBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        shapeListBinding.recyclerView.adapter = adapterLazy.value

        // The grid lists only the features whose ids FeatureListProvider returns, laid out in the
        // two columns set above.
        adapterLazy.value.submitList(FeatureV2.toListWithListId(FeatureListProvider.featureIds()))

        // The card always shows the first FeatureV2 entry, whatever the filtered grid holds; an
        // empty FeatureV2 list would throw here.
        val firstFeature = FeatureV2.toList()[0]
        shapeListBinding.shapeImageView.loadImageWithSize(firstFeature.imageFeature)
        shapeListBinding.textView.text = getString(firstFeature.nameFeature)

        shapeListBinding.toolbar.backButton.visibility = View.GONE
        shapeListBinding.toolbar.settingButton.visibility = View.VISIBLE
        shapeListBinding.toolbar.settingButton.setOnClickListener { onNavigationClick(it) }
        shapeListBinding.relativeLayout.setOnClickListener { onNavigationClick(it) }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened from the persistent notification: go straight to the chosen feature
        val featureId = activity?.intent?.getIntExtra("feature_id_from_persistent_notification", DEFAULT_FEATURE_ID) ?: DEFAULT_FEATURE_ID
        if (featureId != DEFAULT_FEATURE_ID) {
            // Read once: a Home made again from the same intent, e.g. after a rotation, stays.
            activity?.intent?.removeExtra("feature_id_from_persistent_notification")
            // item_feature is the localized name from Feature, or null when Feature has no entry
            // for the id; the navigation below looks the id up in FeatureV2 instead.
            requireContext().logEvent(
                "click_fixed_noti",
                mapOf(
                    "item_feature" to Feature.getFeatureById(featureId)?.nameFeature?.let(::getString),
                )
            )
            navigate(FeatureV2.getFeatureById(featureId).navigateId, null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent. Each lookup below stops with the missing view's
        // resource name instead of building a partial binding.
        val view = layoutInflater.inflate(R.layout.fragment_home_v2, null, false)
        val btnFeatureCarDrive = view.findViewById<RelativeLayout>(R.id.btn_feature_car_drive) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_feature_car_drive))
        // Checked only for presence; the result is not kept.
        view.findViewById<TextView>(R.id.btn_start) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_start))
        val ivBackground = view.findViewById<ImageView>(R.id.iv_background) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_background))
        val ivFeatureCarDrive = view.findViewById<ShapeableImageView>(R.id.iv_feature_car_drive) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_feature_car_drive))
        val rvFeature = view.findViewById<RecyclerView>(R.id.rv_feature) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rv_feature))
        val toolBar = view.findViewById<View>(R.id.tool_bar)?.let { ToolbarLayoutBinding.bind(it) } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tool_bar))
        val tvFeatureCarDrive = view.findViewById<TextView>(R.id.tv_feature_car_drive) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_feature_car_drive))
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val relativeLayout = view as ConstraintLayout

        binding = FragmentHomeV2Binding(
            relativeLayout,
            btnFeatureCarDrive,
            ivBackground,
            ivFeatureCarDrive,
            rvFeature,
            toolBar,
            tvFeatureCarDrive
        )
        return relativeLayout
    }

    /**
     * Grid tap path: logs the feature's tracking name, then navigates to its destination.
     */
    private fun onFeatureClickListener(feature: FeatureV2) {
        requireContext().logEvent(feature.trackingFeature)
        navigate(feature.navigateId, null)
    }
}
