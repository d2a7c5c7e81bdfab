package com.car.sound.engines.simulator.driving.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.a1_2
import androidx.navigation.fragment.navArgs
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.Racer
import databinding.FragmentShareRacerTestBinding
import ext.loadImageWithSize
import ext.loadShapeableImage
import ext.onBackPressed
import app.listener.ClickListener
import app.listener.SwitchClickListener
import ui.BaseFragment
import app.controls.ShareRacerTestFragmentArgs

class ShareRacerTestFragment :
    BaseFragment<FragmentShareRacerTestBinding>() {

    val args: ShareRacerTestFragmentArgs by navArgs()

    /**
     * Read from the navigation arguments on first access only, once the fragment has its
     * arguments.
     */
    val racer: Racer by lazy {
        args.racer
    }

    override fun setupUi() {
        super.setupUi()
        binding!!.toolBar.backButton.setOnClickListener(SwitchClickListener(this, 12))
        onBackPressed(this, a1_2(this, 24))
        binding!!.btnShareCapture.isActivated = true

        val drawable = R.drawable.pass_level_5
        loadImageWithSize(binding!!.ivMedal, drawable)

        binding!!.tvNameRacer.text = racer.name
        // Avatars marked "default" load from the image field. Any other location loads from the
        // uri, and a null uri is passed as an empty string.
        if (racer.racerAvatar.dataLocation == "default") {
            loadImageWithSize(binding!!.ivRacer, racer.racerAvatar.image)
        } else {
            loadShapeableImage(binding!!.ivRacer, racer.racerAvatar.uri.orEmpty())
        }

        binding!!.btnShareCapture.setOnClickListener(ClickListener(this, 19))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Assigned before returning so setupUi can dereference binding with !!.
        val viewBinding = FragmentShareRacerTestBinding.inflate(layoutInflater)
        binding = viewBinding
        return viewBinding.root
    }

    companion object {
        const val defaultIndex = 0
    }
}
