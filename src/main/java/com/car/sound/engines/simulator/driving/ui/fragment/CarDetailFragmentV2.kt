package com.car.sound.engines.simulator.driving.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsLogger
import app.adapters.CarDetailAdapter
import app.controls.CarDetailFragmentV2Args
import app.controls.DriveCarFragmentArgs
import app.databinding.FragmentCarDetailV2Binding
import app.dialog.RewardCarDialog
import app.engine.DebouncedClickListener
import app.ext.PageChangeListener
import app.ext.navigate
import app.ext.showInterstitial
import app.ext.showRewardedAd
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.Car
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.CarFuelViewModel
import ui.BaseFragment

/**
 * The car feature's first screen: the cars in a carousel, the garage, and Play now, which drives
 * the car shown (after a reward ad when it is locked).
 */
class CarDetailFragmentV2 : BaseFragment<FragmentCarDetailV2Binding>() {

    val args by navArgs<CarDetailFragmentV2Args>()
    private val viewModel by viewModel<CarFuelViewModel>()
    /**
     * The adapter gets a copy (toList), so clearing cars later does not change the list it diffs
     * against.
     */
    val cars = ArrayList<Car>()
    val carAdapter = CarDetailAdapter()

    /** The car on the carousel's page. */
    val selectedCar: Car?
        get() = cars.getOrNull(binding.carousel.currentItem)

    /**
     * The car the carousel opens on: the one passed in, else the one picked last (in the garage or
     * to drive), else the first. Home opens this screen without a car.
     */
    fun currentCar(): Car {
        // containsKey guards args.car, which cannot be read when home opens this screen without a
        // car. In that case the view model's last picked id is used.
        val id = if (arguments?.containsKey("car") == true) args.car.id else viewModel.currentCarId()
        // Falls back to the first car, and to Car.empty() while no car has loaded.
        return cars.firstOrNull { it.id == id } ?: cars.firstOrNull() ?: Car.empty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCarDetailV2Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun setupViews() {
        binding.toolBar.toolbarTitle.text = getString(R.string.feature_car_drive)
        binding.toolBar.backButton.setOnClickListener { navigateBack() }
        binding.carousel.adapter = carAdapter
        // The page dots: one empty tab per car.
        TabLayoutMediator(binding.pager, binding.carousel) { _, _ -> }.attach()
        // The page position counts from zero, so one is added for the count text.
        binding.carousel.registerOnPageChangeCallback(PageChangeListener { position ->
            binding.carCountText.text = getString(R.string.number_car, position + 1, cars.size)
        })
        binding.btnGarage.setOnClickListener(DebouncedClickListener { navigate(R.id.listCarFragment) })
        binding.btnDrive.setOnClickListener(DebouncedClickListener { clickPlayNow() })
        // The result arrives through viewModel.cars, in observeViewModel.
        viewModel.loadCars()
    }

    override fun observeViewModel() {
        viewModel.cars.observe(viewLifecycleOwner) { carList ->
            if (!carList.isNullOrEmpty()) {
                cars.clear()
                cars.addAll(carList)
                carAdapter.submitList(cars.toList())
                // false jumps straight to the page without scrolling past the cars in between.
                binding.carousel.setCurrentItem(cars.indexOf(currentCar()), false)

                // The count text counts from one. For example, the current car at index 2 of 5
                // shows the arguments 3 and 5.
                val currentPosition = cars.indexOf(currentCar())
                binding.carCountText.text = getString(R.string.number_car, currentPosition + 1, cars.size)
            }
        }
    }

    fun clickPlayNow() {
        val carName = selectedCar?.name ?: currentCar().name
        AnalyticsLogger.logEvent(requireContext(), "click_drive_car", mapOf("car_name" to carName))
        // A locked car opens the unlock dialog and shows no interstitial. Only an unlocked car goes
        // through the ad to the drive screen.
        if ((selectedCar ?: currentCar()).isLock) {
            // The dialog gets the car shown at the click. unlockCar reads the shown car again when
            // the dialog calls it.
            RewardCarDialog(selectedCar ?: currentCar()) { unlockCar() }.show(childFragmentManager, null)
        } else {
            showInterstitial("full_drive") {
                openDriveScreen()
            }
        }
    }

    /** The reward ad unlocks the car; the carousel then shows it unlocked. */
    fun unlockCar() {
        val car = selectedCar ?: currentCar()
        // The car is taken before the ad, so a page change during the ad cannot unlock a different
        // car.
        showRewardedAd { viewModel.unlockCar(car) }
    }

    fun openDriveScreen() {
        // The whole Car is passed as the drive screen's argument.
        navigate(R.id.driveCarFragment, DriveCarFragmentArgs(selectedCar ?: currentCar()).toBundle())
    }
}
