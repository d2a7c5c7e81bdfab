/*
 * Shows a level-up screen for the guess game. It loads the image for the current level band and
 * runs a progress bar from 0 to 100 on the main thread through a self-reposting runnable. When the
 * bar reaches 100, the label moves to the next band and the toolbar is hidden. setupViews resets
 * the counter, starts the runnable, stores the level in GuessViewModel and wires the back and next
 * buttons. onDestroyView cancels pending ticks.
 */
package com.car.sound.engines.simulator.driving.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsLogger
import app.controls.LevelUpGuessCarFragmentArgs
import ui.BaseFragment
import app.databinding.AdProgressBinding
import app.engine.DebouncedClickListener
import ext.loadImage
import ext.loadNativeAd
import ext.onBackPressed
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.ImageLevel
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.GuessViewModel

class LevelUpGuessCarFragment : BaseFragment<AdProgressBinding>(){
    private val guessViewModel by viewModel<GuessViewModel>()
    private val levelViewModel by navArgs<LevelUpGuessCarFragmentArgs>()

    private val levelValue by lazy {
        levelViewModel.levelValue
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Shared counter for the runnable. It is incremented before the check, so the first value
     * shown is 1, and 99 ticks of 30 ms (about 3 s) pass before it reaches 100.
     */
    private var progress = ZERO_VALUE

    // Advances the progress every 30 ms until it reaches 100, then shows the next level
    private val progressRunnable = object : Runnable {
        override fun run() {
            progress++
            if (progress < 100) {
                binding?.progressFinishLevel?.progress = progress
                binding?.tvProgress?.text = getString(R.string.progress_level,progress)
                mainHandler.postDelayed(this, 30)
            } else {
                binding?.tvProgress?.text = getString(R.string.progress_level,progress)
                // Integer division gives the next band. For example, levelValue 12 gives 12/5 + 1
                // = 3.
                binding?.tvLevel?.text = getString(R.string.level_lose, levelValue/5 + 1)
                // This is posted through a separate Handler, so the clear on the next line does
                // not cancel it.
                Handler(Looper.getMainLooper()).postDelayed({ binding?.toolBar?.root?.visibility = View.GONE }, 300)
                // The runnable does not repost in this branch, so this only drops anything else
                // still queued on mainHandler.
                mainHandler.removeCallbacksAndMessages(null)
            }
        }
    }

    override fun setupViews() {
        super.setupViews()
        binding!!.ivBackground.loadImage(R.drawable.bg_level_up)

        onBackPressed { navigateBack() }
        binding!!.toolBar.backButton.setOnClickListener { navigateBack() }

        binding!!.ivLevelUp.loadImage(ImageLevel.getImageLevelById(levelValue/5).itemCurrent)
        // A view made again, on a return from the back stack, fills the bar from the start.
        progress = ZERO_VALUE
        binding!!.tvProgress.text = getString(R.string.progress_level,progress)
        // Shows the current band before the bar fills. For example, levelValue 12 shows 2, which
        // becomes 3 at 100.
        binding!!.tvLevel.text = getString(R.string.level_lose, levelValue/5)

        binding!!.progressFinishLevel.max = 100
        // post, not run, so the first tick happens after setupViews returns.
        mainHandler.post(progressRunnable)
        guessViewModel.setLevel(levelValue)

        // Debounced so rapid taps call completeLevel with levelValue once.
        binding!!.btnNext.setOnClickListener(DebouncedClickListener { completeLevel(levelValue) })

        loadNativeAd(binding!!.nativeAdView, "native_preview")
        AnalyticsLogger.logEvent(requireContext(),"osv_level_up_guess_logo")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = AdProgressBinding.inflate(layoutInflater)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops queued ticks from running after the view is gone.
        mainHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
