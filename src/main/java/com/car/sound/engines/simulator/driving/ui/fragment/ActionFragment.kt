/*
 * Shows a full-screen action chosen by the actionType navigation argument. "air_bag" plays its
 * sound once and "police" loops its sound; each plays only when the view model reports sound as
 * enabled, and each shows its matching image. Tapping the label or pressing back calls close,
 * which stops and releases the player and pops the back stack.
 */
package com.car.sound.engines.simulator.driving.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.controls.ActionFragmentArgs
import ui.BaseFragment
import app.databinding.ImageLabelBinding
import app.engine.MediaPlayerHelper
import app.ext.loadImage
import app.ext.loadImageWithSize
import app.ext.onBackPressed
import app.ext.popBackStack
import app.viewmodel.SoundViewModel
import com.car.sound.engines.simulator.driving.R
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActionFragment : BaseFragment<ImageLabelBinding>() {

    private val navArgs by navArgs<ActionFragmentArgs>()

    /**
     * Read from the navigation arguments once, on first access.
     */
    private val actionType: String by lazy {
        navArgs.actionType
    }

    /**
     * The player is resolved from Koin on first access and then kept for this fragment instance.
     */
    private val audioPlayer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<MediaPlayerHelper>()
    }

    private val soundViewModel by viewModel<SoundViewModel>()

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun setupActionView() {
        super.setupActionView()
        binding.labelText.setOnClickListener { close() }
        onBackPressed { close() }

        // Any other actionType matches no branch, so the screen shows neither a sound nor an
        // image.
        when (actionType) {
            "air_bag" -> {
                if (soundViewModel.isSoundEnabled()) {
                    audioPlayer.loadLocalSound(R.raw.air_bag, false )
                }
                binding.ivGifAction.loadImage(R.drawable.air_bag)
            }
            "police" -> {
                if (soundViewModel.isSoundEnabled()) {
                    // Looping keeps the police sound repeating until close stops it.
                    audioPlayer.looping = true
                    audioPlayer.loadLocalSound(R.raw.police, true)
                }
                binding.ivGifAction.loadImageWithSize(R.drawable.police)
            }
        }
    }

    /** Stops the sound and goes back to the drive screen. */
    fun close() {
        // When sound was disabled, this is the first access to audioPlayer, so the player is
        // resolved here just to be stopped and released.
        audioPlayer.stop()
        audioPlayer.release()
        popBackStack(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is inflated without a parent, and the returned root becomes the fragment's
        // view.
        binding = ImageLabelBinding.inflate(layoutInflater)
        return binding.root
    }
}
