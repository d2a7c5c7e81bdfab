/*
 * Shows the end-of-test certificate for a racer: it fills in the racer's name and avatar, and lets
 * the user share the result, play again, go home, or claim a reward tied to locked cars.
 * onCreateView builds FragmentCertificateBinding by hand from the inflated layout, and setupViews
 * and observeViewModels reach every view through that binding. racerResult supplies the racer that
 * is shown and shared. The garage car list fills listCar, which the reward dialog passes back to
 * QuestionRacerViewModel. Going home or playing again first resets the stored racer to
 * Racer.empty().
 */
package com.car.sound.engines.simulator.driving.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.Car
import com.car.sound.engines.simulator.driving.data.model.Racer
import com.google.android.material.imageview.ShapeableImageView
import app.databinding.FragmentCertificateBinding
import app.databinding.ToolbarLayoutBinding
import app.dialog.RacerRewardDialog
import config.AbTestConfig
import app.ext.loadImage
import app.ext.loadImageWithSize
import app.ext.loadShapeableImage
import app.ext.navigate
import app.ext.onBackPressed
import app.ext.popBackStack
import app.ext.showInterstitial
import androidx.navigation.fragment.findNavController
import app.controls.ShareRacerTestFragmentArgs
import viewmodel.GarageViewModel
import viewmodel.QuestionRacerViewModel
import analytics.AnalyticsLogger
import ui.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class CertificateFragment : BaseFragment<FragmentCertificateBinding>() {
    /**
     * Set to true only inside the reward dialog's callback; after that, taps on the reward images
     * open no further dialog.
     */
    var dialogShowing = false

    /**
     * Both view models come from Koin's viewModel() delegate, so they are scoped to this fragment.
     */
    private val certificateViewModel: QuestionRacerViewModel by viewModel()
    private val viewModel: GarageViewModel by viewModel()
    /**
     * Locked cars taken from GarageViewModel.cars; handed to certificateViewModel.update when the
     * reward is accepted.
     */
    val listCar = arrayListOf<Car>()

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop when the fragment's view is
     * destroyed.
     */
    override fun observeViewModels() {
        certificateViewModel.racerResult.observe(viewLifecycleOwner) { racer ->
            binding.tvNameRacer.text = racer.name
            // Avatars marked "default" load from racerAvatar.image; any other location loads
            // racerAvatar.uri, using an empty string when the uri is null.
            if (racer.racerAvatar.dataLocation == "default") {
                binding.ivRacer.loadImageWithSize(racer.racerAvatar.image)
            } else {
                binding.ivRacer.loadShapeableImage(racer.racerAvatar.uri.orEmpty())
            }
            // carRacer keeps the racer as observed, before the increment below, and is what the
            // share button sends.
            carRacer = racer
            // Saves a copy with the level raised by one: a racer observed at level 3 is stored at
            // level 4.
            certificateViewModel.updateRacer(racer.copy(level = racer.level + 1))
        }
        viewModel.cars.observe(
            viewLifecycleOwner,
            { cars -> listCar.addAll(cars?.filter { it.isLock } ?: ArrayList()) }
        )
    }

    /**
     * Starts as Racer.empty() so the share button has a racer to send even before racerResult
     * emits.
     */
    var carRacer = Racer.empty()

    override fun setupViews() {
        super.setupViews()
        // Toolbar back and system back both go through navigateHome, so both reset the racer.
        binding.toolbar.backButton.setOnClickListener { navigateHome() }
        onBackPressed {
            navigateHome()
        }
        AnalyticsLogger.logEvent(requireContext(), "osv_real_racer_result")
        loadImage(binding.ivMedal, R.drawable.pass_level_5)
        binding.btnShare.setOnClickListener {
            // Sends carRacer as the navigation argument of the share screen.
            navigate(R.id.shareRacerTestFragment, ShareRacerTestFragmentArgs(carRacer).toBundle())
        }
        binding.btnPlayAgain.setOnClickListener(
            {
                // Playing again starts over with a new racer, from the test's start screen.
                certificateViewModel.updateRacer(Racer.empty())
                // Inside the showInterstitial callback, this screen is popped inclusively before
                // racerLevelFragment is opened, so the certificate is not left on the back stack
                // beneath it.
                showInterstitial("full") {
                    findNavController().popBackStack(R.id.certificateFragment, true)
                    findNavController().navigate(R.id.racerLevelFragment)
                }
            }
        )
        // All three reward images open the same dialog.
        binding.ivReward1.setOnClickListener { showDialog() }
        binding.ivReward2.setOnClickListener { showDialog() }
        binding.ivReward3.setOnClickListener { showDialog() }
    }


    fun navigateHome() {
        certificateViewModel.updateRacer(Racer.empty())
        // Only an explicit true from "ab_home_v2" picks homeFragmentV2; false or null falls back
        // to homeFragment.
        val homeId = if (AbTestConfig(2).getBoolean("ab_home_v2") == true) {
            R.id.homeFragmentV2
        } else {
            R.id.homeFragment
        }
        // Pops back to whichever home destination was chosen above.
        popBackStack(homeId)
    }

    fun showDialog() {
        if (dialogShowing) {
            return
        }
        val rewardDialog =
            RacerRewardDialog("", "", true) {
                // Unlocks every locked car, hides the three reward images and shows the
                // unlock-all image instead.
                dialogShowing = true
                certificateViewModel.update(Car.empty(), listCar)
                binding.ivReward1.visibility = View.INVISIBLE
                binding.ivReward2.visibility = View.INVISIBLE
                binding.ivReward3.visibility = View.INVISIBLE
                binding.ivCarReward.visibility = View.VISIBLE
                binding.ivCarReward.loadImageWithSize(R.drawable.unlock_all_car)
            }
        // Shown through childFragmentManager with no tag.
        rewardDialog.show(childFragmentManager, null)
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's layoutInflater rather than the inflater argument and inflates with
        // no parent, so container is not used.
        val rootView = layoutInflater.inflate(R.layout.fragment_certificate, null, false)
        // Every required view is looked up in layout order; the first missing one aborts with its resource name.
        val btnPlayAgain = ViewBindings.findChildViewById<TextView>(rootView, R.id.btn_play_again)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.btn_play_again
                )
            )
        val btnShare = ViewBindings.findChildViewById<TextView>(rootView, R.id.btn_share)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.btn_share
                )
            )
        // Checked for presence only; FragmentCertificateBinding takes no field for this view.
        ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.cst_certificate)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.cst_certificate
                )
            )
        val ivCarReward = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_car_reward)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.iv_car_reward
                )
            )
        val ivMedal = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_medal)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.iv_medal
                )
            )
        val ivRacer = ViewBindings.findChildViewById<ShapeableImageView>(rootView, R.id.iv_racer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.iv_racer
                )
            )
        val ivReward1 = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_reward_1)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.iv_reward_1
                )
            )
        val ivReward2 = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_reward_2)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.iv_reward_2
                )
            )
        val ivReward3 = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_reward_3)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.iv_reward_3
                )
            )
        val toolBarView = ViewBindings.findChildViewById<View>(rootView, R.id.tool_bar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.tool_bar
                )
            )
        // The included toolbar is bound on its own; this ToolbarLayoutBinding is what setupViews
        // reaches as binding.toolbar for its backButton.
        val toolbarBinding = ToolbarLayoutBinding.bind(toolBarView)
        ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_enjoy_reward)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.tv_enjoy_reward
                )
            )
        val tvNameRacer = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_name_racer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.tv_name_racer
                )
            )
        ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_racer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.tv_racer
                )
            )
        // The layout root must be a ConstraintLayout; any other root type makes this cast throw
        // ClassCastException.
        val root = rootView as ConstraintLayout
        // Arguments are positional and must follow FragmentCertificateBinding's constructor order;
        // swapping two views of the same type would still compile.
        binding = FragmentCertificateBinding(
            root,
            btnPlayAgain,
            btnShare,
            ivCarReward,
            ivMedal,
            ivRacer,
            ivReward1,
            ivReward2,
            ivReward3,
            toolbarBinding,
            tvNameRacer
        )
        return root
    }
}
