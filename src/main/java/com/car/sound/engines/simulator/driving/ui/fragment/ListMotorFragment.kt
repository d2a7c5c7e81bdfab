/*
 * Shows the motorbikes in a two-column grid and opens the detail screen of the one tapped.
 * setupViews wires back handling and the list, then starts loading. observeViewModel fills the
 * adapter and fetches the background previews ahead of time. Both ways of going back show an
 * interstitial before leaving.
 */
package com.car.sound.engines.simulator.driving.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.MotorAdapter
import app.databinding.AdListPanelBinding
import app.ext.loadGithubImage
import app.ext.navigate
import app.ext.onBackPressed
import app.ext.popBackStack
import app.ext.showInterstitial
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.Motor
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.MotorFuelViewModel
import ui.BaseFragment

/** The motorbike feature's list: a motorbike opens its detail ("motor"). */
class ListMotorFragment : BaseFragment<AdListPanelBinding>() {

    private val viewModel by viewModel<MotorFuelViewModel>()
    /**
     * This is a Lazy held as a plain property rather than a delegate, so every use reads
     * adapter.value. The adapter is built on the first such read, in setupViews.
     */
    val adapter = lazy { MotorAdapter(::onMotorSelected) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AdListPanelBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setupViews() {
        binding.toolBar.toolbarTitle.text = getString(R.string.feature_motor_drive)
        // The toolbar button and the system back both route through onBack, so either exit shows
        // the same interstitial.
        binding.toolBar.backButton.setOnClickListener { onBack() }
        onBackPressed { onBack() }
        binding.rvCar.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvCar.adapter = adapter.value
        viewModel.loadMotors()
    }

    override fun observeViewModel() {
        viewModel.motors.observe(viewLifecycleOwner) {
            // A null or empty list leaves the grid unchanged.
            if (!it.isNullOrEmpty()) {
                adapter.value.submitList(it)
            }
        }
        // The background previews are fetched ahead, for the drive screen's picker.
        viewModel.backgrounds.observe(viewLifecycleOwner) { items ->
            items.forEach { item ->
                loadGithubImage(item.previewUrl)
            }
        }
    }

    private fun onBack() {
        showInterstitial("full_back_home") {
            // The pop runs inside showInterstitial's callback rather than straight away.
            popBackStack(null)
        }
    }

    private fun onMotorSelected(motor: Motor) {
        val bundle = Bundle()
        // The key "motor" is where MotorDetailFragment's navArgs read args.motor. Motor is
        // Parcelable, so it can go into the bundle.
        bundle.putParcelable("motor", motor)
        navigate(R.id.motorDetailFragment, bundle)
    }
}
