/*
 * Shows the garage as a two-column grid of cars loaded from CarFuelViewModel. Tapping a locked car
 * opens a reward dialog that calls unlockCar. Tapping an unlocked car shows an interstitial, then
 * sets the fuel car and goes back. Three LiveData observers react to the view model: cars fills
 * the adapter, carPickedEvent sets the car and leaves after an interstitial, and lockedEvent
 * leaves only when it reports success and a car was tapped here. selectedCar is the state shared
 * between the tap handler and the lockedEvent observer.
 */
package com.car.sound.engines.simulator.driving.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.CarListAdapter
import analytics.AnalyticsLogger
import ui.BaseFragment
import app.databinding.AdListPanelBinding
import app.dialog.RewardCarDialog
import app.ext.loadImage
import app.ext.onBackPressed
import app.ext.showAdOrFallback
import app.ext.showInterstitial
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.Car
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.CarFuelViewModel

class ListCarFragment : BaseFragment<AdListPanelBinding>() {

    private val carViewModel by viewModel<CarFuelViewModel>()
    /**
     * Written on each tap and read by the lockedEvent observer. While it is null, a success event
     * does not navigate.
     */
    private var selectedCar: Car? = null
    private val carAdapter by lazy {
        CarListAdapter(::onCarSelected)
    }

    override fun setupViews() {
        super.setupViews()
        binding!!.toolBar.backButton.setOnClickListener { navigateBack() }
        onBackPressed { navigateBack() }

        binding!!.toolBar.toolbarTitle.text = getString(R.string.text_garage)

        binding!!.ivBackground.loadImage(R.drawable.bg_home)
        binding!!.rvCar.layoutManager = GridLayoutManager(requireContext(), 2)
        binding!!.rvCar.adapter = carAdapter
        // Called after the adapter is attached; the result arrives through the cars observer.
        carViewModel.loadCars()

        AnalyticsLogger.logEvent(requireContext(), "osv_gara_list_car")
        showAdOrFallback(
            "banner_category",
            "native_category1",
            binding!!.banner,
            binding!!.nativeAdView
        )
    }

    private fun onCarSelected(car: Car) {
        selectedCar = car
        if (car.isLock) {
            // The dialog runs in childFragmentManager, and its callback is what triggers
            // unlockCar.
            RewardCarDialog(car) {
                carViewModel.unlockCar(car)
            }.show(childFragmentManager, null)
        } else {
            showInterstitial("full_category") {
                // Fuel is set only when the interstitial callback runs, together with the
                // navigation.
                carViewModel.setCarFuel(car)
                navigateBack()
            }
        }
        // Logged after either branch, so every tap is recorded.
        AnalyticsLogger.logEvent(requireContext(), "click_car_from_garage", mapOf("car_name" to car.name))
    }

    override fun observeViewModel() {
        carViewModel.cars.observe(viewLifecycleOwner) {
            // Null or empty lists are skipped, so the adapter keeps its previous list.
            if (!it.isNullOrEmpty()) {
                carAdapter.submitList(it)
            }
        }
        carViewModel.carPickedEvent.observe(viewLifecycleOwner) { car ->
            carViewModel.setCarFuel(car)
            showInterstitial("full_category") {
                navigateBack()
            }
        }
        carViewModel.lockedEvent.observe(viewLifecycleOwner) { success ->
            if (success) {
                // Only checked for null; the stored car itself is not used here.
                selectedCar?.let {
                    showInterstitial("full_category") {
                        navigateBack()
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = AdListPanelBinding.inflate(layoutInflater)
        binding = viewBinding
        return viewBinding.root
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
