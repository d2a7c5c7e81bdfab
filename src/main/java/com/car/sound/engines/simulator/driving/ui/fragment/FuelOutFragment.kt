/*
 * Shows an out-of-fuel screen for the vehicle passed in navigation arguments, with a looping
 * animation, the vehicle's image and name, and a native ad. Refill sends a Car to the
 * activity-scoped fuel view model and otherwise refills it as a Motor through the fragment's own
 * motor view model. The refill events observed in observeData decide what happens next: a car
 * success runs finishRefill, and a motor success posts a "refill_gas" fragment result. Back shows
 * an interstitial first, and for a car posts "refill_gas" with isRefilled before navigating up.
 */
package com.car.sound.engines.simulator.driving.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieDrawable
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.Car
import com.car.sound.engines.simulator.driving.data.model.Motor
import com.car.sound.engines.simulator.driving.data.model.Vehicle
import app.databinding.LottieAdBinding
import app.controls.FuelOutFragmentArgs
import ui.BaseFragment
import app.ext.loadImageWithProgress
import app.ext.loadImageWithSize
import app.ext.loadNativeAd
import app.ext.onBackPressed
import app.ext.showInterstitial
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.engine.DebouncedClickListener
import viewmodel.CarFuelViewModel
import viewmodel.MotorFuelViewModel
import analytics.logEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FuelOutFragment : BaseFragment<LottieAdBinding>() {
    val args by navArgs<FuelOutFragmentArgs>()
    /**
     * Lazy, so the arguments are read only on first use, once the fragment has them.
     */
    private val vehicle: Vehicle by lazy {args.vehicle}
    /**
     * Scoped to the activity, so this instance is shared with other fragments in the same
     * activity; the motor view model below lives only as long as this fragment.
     */
    private val fuelViewModel by activityViewModel<CarFuelViewModel>()
    private val gasViewModel by viewModel<MotorFuelViewModel>()
    /**
     * Set only by finishRefill and sent as "success" in the car's back result.
     */
    private var isRefilled = false

    override fun observeData() {
        // Only a successful car refill leads to finishRefill; a failure just shows a toast and
        // stays on screen.
        fuelViewModel.refillEvent.observe(viewLifecycleOwner) { result ->
            result.fold(
                onSuccess = {
                    finishRefill()
                },
                onFailure = {
                    Toast.makeText(requireContext(), "Refill not successful!", Toast.LENGTH_SHORT)
                        .show()
                }
            )
        }

        // A motor success posts its result to the activity's fragment manager but neither sets
        // isRefilled nor leaves the screen.
        gasViewModel.refillEvent.observe(viewLifecycleOwner) { result ->
            result.fold(
                onSuccess = {
                    requireActivity().supportFragmentManager.setFragmentResult("refill_gas", bundleOf("success" to true))
                },
                onFailure = {

                }
            )
        }

        gasViewModel.finishEvent.observe(viewLifecycleOwner) { result ->
            result.fold(
                onSuccess = {

                },
                onFailure = {

                }
            )
        }
    }

    override fun setupViews() {
        super.setupViews()

        binding.toolBar.backButton.setOnClickListener {
            onBackPressed()
        }

        // Routes the system back action to the same handler as the toolbar button, so both show
        // the interstitial.
        onBackPressed {
            onBackPressed()
        }

        binding.ivBackground.loadImageWithSize(R.drawable.bg_home)

        binding.lottieOutOfGas.apply {
            setAnimation(R.raw.petrol)
            playAnimation()
            repeatCount = LottieDrawable.INFINITE
        }
        binding.ivCar.loadImageWithProgress(vehicle.imageUrl, null)
        binding.tvCarName.text = vehicle.name
        // Refill is chosen by the vehicle's runtime type at tap time.
        binding.btnRefill.setOnClickListener(DebouncedClickListener {
            if (vehicle is Car) {
                fuelViewModel.refillFuel()
            } else {
                gasViewModel.refillMotor(vehicle as Motor)
            }
        })

        if (vehicle is Car) {
            requireContext().logEvent("osv_refill_fuel", hashMapOf("car_name" to vehicle.name))
        } else {
            requireContext().logEvent("osv_gas_runout")
        }
        loadNativeAd(binding.nativeAdView, "native_fill")
    }

    fun onBackPressed() {
        if (vehicle is Car) {
            requireContext().logEvent("click_back_refill_gas", hashMapOf("car_name" to vehicle.name))
            // The result and navigation run in the callback passed to showInterstitial.
            showInterstitial("full_back_category_3") {
                requireActivity().supportFragmentManager.setFragmentResult(
                    "refill_gas",
                    bundleOf("success" to isRefilled)
                )
                findNavController().navigateUp()
            }
        } else {
            showInterstitial("full_back_category_3") {
                findNavController().navigateUp()
            }
        }
    }

    private fun finishRefill() {
        if (vehicle is Motor) {
            requireContext().logEvent("success_refill_motor", hashMapOf("motor_name" to vehicle.name))
        }
        // Set before the two-second wait, so a Back pressed during the overlay reports success
        // true.
        isRefilled = true
        binding.flLoading.visibility = View.VISIBLE
        // Keep the loading overlay visible for a moment before leaving the screen; a Back in the
        // meantime leaves it already, and this wait ends with its view.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(2000)
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigning _binding lets BaseFragment's binding reach this view; it inflates with the
        // fragment's own layoutInflater and no container.
        val fuelOutBinding = LottieAdBinding.inflate(layoutInflater)
        _binding = fuelOutBinding
        return fuelOutBinding.root
    }

    companion object {
        private const val DEFAULT_CODE = 0
    }
}
