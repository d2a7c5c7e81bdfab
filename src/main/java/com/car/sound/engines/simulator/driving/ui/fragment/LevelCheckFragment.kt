/*
 * Shows the result of one quiz level: the score, a pass or lose message and a row of five level
 * icons, then lets a player who passed pick a reward car and move on. A level counts as passed
 * with at least 4 correct answers; that decides which views setupUi shows, the medal in
 * updateLevelIcons and where the next button leads. Picking a reward opens a RacerRewardDialog for
 * this level's car. Its confirm callback asks QuestionRacerViewModel for the reward, and the
 * selectRewardCar observer then raises unlockedLevel, shows the car and redraws the icons.
 * CarFuelViewModel fills the cars list.
 */
package com.car.sound.engines.simulator.driving.ui.fragment

import analytics.logEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.Car
import app.controls.LevelCheckFragmentArgs as LevelCheckArgs
import ui.BaseFragment
import app.databinding.FragmentLevelCheckBinding
import app.dialog.RacerRewardDialog
import app.ext.loadImage
import app.ext.loadImageWithSize
import app.ext.loadNativeAd
import app.ext.onBackPressed
import app.ext.showInterstitial
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.CarFuelViewModel
import viewmodel.QuestionRacerViewModel

class LevelCheckFragment : BaseFragment<FragmentLevelCheckBinding>() {
    /**
     * level, correctCount and totalScore are each read once from the navigation arguments level,
     * point and total.
     */
    private val args by navArgs<LevelCheckArgs>()
    private val level by lazy { args.level }
    private val correctCount by lazy { args.point }
    private val totalScore by lazy { args.total }
    private val rewardViewModel by viewModel<QuestionRacerViewModel>()
    private val carViewModel by viewModel<CarFuelViewModel>()
    /**
     * Set when the reward dialog's callback runs and cleared by the selectRewardCar observer, so
     * later reward taps are ignored while a reward is being fetched.
     */
    private var rewardInProgress = false
    /**
     * Filled asynchronously by the carViewModel observer and indexed by level - 1 in chooseReward.
     */
    private val cars = ArrayList<Car>()
    /**
     * unlockedLevel limits which level icons can be selected; selectedLevel is the icon drawn with
     * its selected image.
     */
    private var unlockedLevel = 1 // 1..5
    private var selectedLevel = 1 // 1..5

    override fun setupUi() {
        super.setupUi()

        // Pass threshold: a point argument of 4 passes and 3 fails.
        val isPass = correctCount >= 4
        carViewModel.loadCars()

        logEvent(
            requireContext(),
            "osv_result_level",
            mapOf("level_no" to level.toString())
        )

        binding.toolBar.backButton.setOnClickListener { requireActivity().onBackPressed() }
        // System back closes the activity instead of going back to the quiz.
        onBackPressed {
            requireActivity().finish()
        }
        binding.toolBar.ivAvatar.isVisible = true

        binding.tvLevelScore.text = getString(R.string.format_number_question, correctCount)
        binding.tvTotal.text = totalScore.toString()

        // On a pass, the selection points at the next level (passing level 2 gives 3) and the
        // reward choices appear. On a fail, the selection stays on this level and only the lose
        // text shows. The icons are redrawn only after a reward or a level tap.
        if (isPass) {
            // PASS
            selectedLevel = level + 1
            binding.tvLevelLose.isGone = true
            binding.tvEnjoyReward.isVisible = true
            binding.ivReward1.isVisible = true
            binding.ivReward2.isVisible = true
            binding.ivReward3.isVisible = true
        } else {
            selectedLevel = level
            binding.tvLevelLose.text = getString(R.string.level_lose, level)
            binding.tvLevelLose.isVisible = true
            binding.tvEnjoyReward.isGone = true
            binding.ivReward1.isGone = true
            binding.ivReward2.isGone = true
            binding.ivReward3.isGone = true
        }

        binding.btnNext.setOnClickListener { onViewClicked(it) }

        binding.ivReward1.setOnClickListener { onViewClicked(it) }
        binding.ivReward2.setOnClickListener { onViewClicked(it) }
        binding.ivReward3.setOnClickListener { onViewClicked(it) }

        binding.ivLevel1.setOnClickListener { onViewClicked(it) }
        binding.ivLevel2.setOnClickListener { onViewClicked(it) }
        binding.ivLevel3.setOnClickListener { onViewClicked(it) }
        binding.ivLevel4.setOnClickListener { onViewClicked(it) }
        binding.ivLevel5.setOnClickListener { onViewClicked(it) }
        loadNativeAd(binding.nativeAdView, "native_preview")
    }

    override fun observeViewModels() {
        // Each reward unlocks one more level. Starting from 1, the first reward makes
        // unlockedLevel 2 and, if that is still below MAX_LEVEL, moves the selection to it.
        rewardViewModel.selectRewardCar.observe(viewLifecycleOwner) {
            unlockedLevel++
            binding.ivCarReward.loadImage(it.imageUrl)
            binding.tvNameRacer.text = it.name
            if (unlockedLevel < QuestionRacerViewModel.MAX_LEVEL) {
                selectedLevel = unlockedLevel
            }

            updateLevelIcons()
            rewardInProgress = false
        }

        // Appends each emitted list to the local cars buffer that chooseReward reads.
        carViewModel.cars.observe(viewLifecycleOwner) { carsLocal ->
            cars.addAll(carsLocal)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = FragmentLevelCheckBinding.inflate(layoutInflater)
        _binding = inflated
        return inflated.root
    }

    // Shared click handler for the next button, the reward icons and the level icons
    private fun onViewClicked(view: View?) {
        when (view?.id) {
            R.id.btn_next -> {
                logEvent(
                    requireContext(),
                    "click_next_level_result",
                    mapOf("level_no" to level.toString())
                )
                // Navigation waits for the interstitial callback. This screen is popped first, so
                // back from the next screen does not return here. Only a passed MAX_LEVEL leads to
                // the certificate; every other result goes to the level list.
                showInterstitial("full") {
                    findNavController().popBackStack(R.id.levelCheckFragment, true)
                    findNavController().navigate(if (level == QuestionRacerViewModel.MAX_LEVEL && correctCount >= 4) R.id.certificateFragment else R.id.racerLevelFragment)
                }
            }

            R.id.iv_reward_1 -> chooseReward(1)
            R.id.iv_reward_2 -> chooseReward(2)
            R.id.iv_reward_3 -> chooseReward(3)

            // A level icon can be selected only up to unlockedLevel, and taps on locked icons are
            // ignored; levels 2 to 5 follow the same pattern.
            R.id.iv_level1 -> {
                if (unlockedLevel >= 1) {
                    selectedLevel = 1
                    updateLevelIcons()
                }
            }

            R.id.iv_level2 -> {
                if (unlockedLevel >= 2) {
                    selectedLevel = 2
                    updateLevelIcons()
                }
            }

            R.id.iv_level3 -> {
                if (unlockedLevel >= 3) {
                    selectedLevel = 3
                    updateLevelIcons()
                }
            }

            R.id.iv_level4 -> {
                if (unlockedLevel >= 4) {
                    selectedLevel = 4
                    updateLevelIcons()
                }
            }

            R.id.iv_level5 -> {
                if (unlockedLevel >= 5) {
                    selectedLevel = 5
                    updateLevelIcons()
                }
            }
        }
    }

    private fun chooseReward(index: Int) {
        // Ignored while a reward request is pending.
        if (rewardInProgress) return
        logEvent(
            requireContext(),
            "click_choose_reward_level",
            mapOf(
                "level_no" to level.toString(),
                "reward_no" to index.toString()
            )
        )

        // Shows the car at index level - 1 (level 1 gives cars[0]), so cars must already hold at
        // least level entries; index is only logged. The flag is set inside the confirm callback,
        // before onReward runs in the fragment's lifecycleScope.
        RacerRewardDialog(cars[level - 1].name, cars[level - 1].imageUrl, false) {
            rewardInProgress = true
            lifecycleScope.launch {
                rewardViewModel.onReward(true, level)
            }

        }.show(childFragmentManager, null)
    }

    companion object {
        const val defaultLevel = 0
    }

    private fun updateLevelIcons() {
        val passed = correctCount >= 4

        // số level đang ở trạng thái "on"
        val onLevelCount = when {
            // Example: passing level 3 while unlockedLevel is 2 gives 4 lit icons; any other case
            // uses unlockedLevel.
            level >= unlockedLevel && passed -> level + 1
            else -> unlockedLevel
        }

        // cập nhật icon level
        for (i in 1..onLevelCount) {
            // Each pass of the loop lights icon i and marks icon i - 1 done. After the loop, icons
            // 1 to onLevelCount - 1 show done and icon onLevelCount shows on; with 4, icons 1 to 3
            // are done and icon 4 is on. Icon 5 has no done image, and icons above onLevelCount
            // keep their old images.
            if (i == 1) binding.ivLevel1.loadImageWithSize(R.drawable.level1_on)
            if (i == 2) binding.ivLevel2.loadImageWithSize(R.drawable.level2_on)
            if (i == 3) binding.ivLevel3.loadImageWithSize(R.drawable.level3_on)
            if (i == 4) binding.ivLevel4.loadImageWithSize(R.drawable.level4_on)
            if (i == 5) binding.ivLevel5.loadImageWithSize(R.drawable.level5_on)

            if (i > 1) binding.ivLevel1.loadImageWithSize(R.drawable.level1_done)
            if (i > 2) binding.ivLevel2.loadImageWithSize(R.drawable.level2_done)
            if (i > 3) binding.ivLevel3.loadImageWithSize(R.drawable.level3_done)
            if (i > 4) binding.ivLevel4.loadImageWithSize(R.drawable.level4_done)
        }

        //update medal
        binding.ivMedal.loadImageWithSize(
            if (passed) {
                // Levels 1 to 4 each have their own pass medal, and a failed result shows
                // lose_level.
                when (level) {
                    1 -> R.drawable.pass_level_1
                    2 -> R.drawable.pass_level_2
                    3 -> R.drawable.pass_level_3

                    4 -> R.drawable.pass_level_4
                    else -> R.drawable.lose_level
                }

            } else {
                R.drawable.lose_level
            }
        )

        //update selected animation
        if (unlockedLevel >= selectedLevel) {
            // The selected image replaces what the loop drew for that icon, but only for an
            // unlocked level. The done variant is used when a higher level is unlocked; for
            // example, unlockedLevel 3 with selectedLevel 2 gives level2_done_selected.
            when (selectedLevel) {
                1 -> binding.ivLevel1.loadImageWithSize(
                    if (unlockedLevel > 1) {
                        R.drawable.level1_done_selected
                    } else {
                        R.drawable.level1_selected
                    }
                )

                2 -> binding.ivLevel2.loadImageWithSize(
                    if (unlockedLevel > 2) {
                        R.drawable.level2_done_selected
                    } else {
                        R.drawable.level2_selected
                    }
                )

                3 -> binding.ivLevel3.loadImageWithSize(
                    if (unlockedLevel > 3) {
                        R.drawable.level3_done_selected
                    } else {
                        R.drawable.level3_selected
                    }
                )

                4 -> binding.ivLevel4.loadImageWithSize(
                    if (unlockedLevel > 4) {
                        R.drawable.level4_done_selected
                    } else {
                        R.drawable.level4_selected
                    }
                )

                5 -> binding.ivLevel5.loadImageWithSize(R.drawable.level5_selected)

            }
        }

    }
}
