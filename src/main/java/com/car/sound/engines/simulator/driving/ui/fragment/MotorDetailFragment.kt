package com.car.sound.engines.simulator.driving.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.controls.MotorDetailFragmentArgs
import app.databinding.FragmentMotorDetailBinding
import app.engine.DebouncedClickListener
import app.ext.loadImageWithProgress
import app.ext.showInterstitial
import com.car.sound.engines.simulator.driving.R
import ui.BaseFragment

/**
 * A motorbike, and its Play now. The drive screen runs inside this screen, as its child on the
 * same arguments, so that its exit pops this screen through its grandparent's NavController.
 */
class MotorDetailFragment : BaseFragment<FragmentMotorDetailBinding>() {

    val args by navArgs<MotorDetailFragmentArgs>()
    /**
     * Read on first use, after the arguments are attached.
     */
    val motor by lazy { args.motor }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMotorDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setupViews() {
        binding.tvMotorName.text = motor.name
        binding.ivMotor.loadImageWithProgress(motor.imageUrl, binding.progressCircular)
        binding.toolBar.backButton.setOnClickListener { navigateBack(null) }
        binding.btnDrive.setOnClickListener(DebouncedClickListener {
            showInterstitial("full_drive") {
                openDriveScreen()
            }
        })
    }

    fun openDriveScreen() {
        // replace drops any drive screen already in fl_drive, so a second Play now starts a fresh
        // one. The child shares this screen's own arguments Bundle.
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_drive, DriveMotorFragment().apply { arguments = this@MotorDetailFragment.arguments })
            .commit()
    }
}
