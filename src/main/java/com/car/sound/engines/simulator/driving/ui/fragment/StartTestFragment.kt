/*
 * Lets the user name a racer, pick an avatar from built-in images or the gallery, choose a level
 * and start the quiz. Racer data arrives from the view model's racer-info LiveData into the racer
 * field. showRacerInfo then redraws the toolbar avatar, greeting and level icons from that racer
 * and selectedLevel. Every click goes through onClickListener, which changes selectedLevel and
 * redraws, opens the avatar picker, or (when btnStart is activated) may save a new racer and then
 * navigates with the chosen level. selectedAvatar holds a pending avatar choice that is only used
 * when a new racer is built.
 */
package com.car.sound.engines.simulator.driving.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.Racer
import com.car.sound.engines.simulator.driving.data.model.RacerAvatar
import app.databinding.StartTestBinding
import ui.BaseFragment
import app.ext.onBackPressed
import app.ext.navigate
import app.ext.loadImageWithSize
import app.ext.loadShapeableImage
import app.ext.setOnClick
import app.ext.loadNativeAd
import app.dialog.AvatarPickerDialog
import viewmodel.QuestionRacerViewModel
import analytics.logEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

class StartTestFragment : BaseFragment<StartTestBinding>() {
    /**
     * Starts empty and is replaced whenever getRacerInfo emits a Racer; afterTextChanged also
     * writes the typed name into it.
     */
    private var racer = Racer.empty()
    /**
     * Ranges 1..5 and only changes when racer.level is at least the tapped level; it is sent as
     * the "level" navigation argument.
     */
    private var selectedLevel = 1

    val viewModel: QuestionRacerViewModel by viewModel()

    private var selectedAvatar: RacerAvatar? = null

    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * created, as the Activity Result API requires.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val selectedImageUri = result.data?.data
            // A cancelled pick or a result without data leaves the current avatar unchanged.
            if (selectedImageUri != null) {
                // Any location other than "default" makes showRacerInfo load the avatar from uri
                // instead of the image resource.
                selectedAvatar = racer.racerAvatar.copy(
                    dataLocation = "storage",
                    uri = selectedImageUri.toString()
                )
                binding?.iv?.loadShapeableImage(selectedImageUri.toString())
            }
        }

    /**
     * Set once the view is torn down, so onResume reloads data when the fragment comes back with a
     * new view.
     */
    private var isViewDestroyed = false

    override fun observeViewModel() {
        // Only emissions that are a Racer are handled; any other value is ignored.
        viewModel.getRacerInfo().observe(viewLifecycleOwner) { action ->
            when (action) {
                is Racer -> {
                    racer = action
                    showRacerInfo()
                }
            }
        }
        // Each emission re-registers the back handler. The emitted value itself is read later in
        // onClickListener to decide whether to create a racer.
        viewModel.getActionRacer().observe(viewLifecycleOwner) {
            onBackPressed { activity?.finish() }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        super.setupViews()
        binding!!.toolBar.toolbarTitle.text =
            getString(R.string.feature_car_best_race_test)
        binding!!.toolBar.btnBack.setOnClickListener {
            activity?.finish()
        }
        onBackPressed { activity?.finish() }
        binding!!.edtNameRacer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No action needed here
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No action needed here
            }

            // Blank text (empty or only whitespace) hides the clear button and deactivates Start.
            // The name is copied into racer on every edit.
            override fun afterTextChanged(s: Editable?) {
                // Toggle the clear text button visibility
                binding?.btnClearText?.visibility = if (binding?.edtNameRacer?.text.isNullOrBlank()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // Enable the start button only when a name is entered
                binding?.btnStart?.isActivated = !binding?.edtNameRacer?.text.isNullOrBlank()

                // Update racer's name
                racer.name = binding?.edtNameRacer?.text.toString()
            }
        })
        binding!!.iv.loadImageWithSize(R.drawable.avatar_1)
        binding!!.iv.setOnClick(::onClickListener)
        binding!!.apply {
            btnClearText.setOnClickListener { onClickListener(it) }
            btnStart.setOnClickListener { onClickListener(it) }
            btnChangeAvatar.setOnClickListener { onClickListener(it) }
            ivLevel1Racer.setOnClickListener { onClickListener(it) }
            ivLevel2Racer.setOnClickListener { onClickListener(it) }
            ivLevel3Racer.setOnClickListener { onClickListener(it) }
            ivLevel4Racer.setOnClickListener { onClickListener(it) }
            ivLevel5Racer.setOnClickListener { onClickListener(it) }

            // Asking the parent not to intercept lets the text field scroll its own content inside
            // a scrolling parent. Returning false keeps normal touch handling going.
            edtNameRacer.setOnTouchListener { v, _ ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                false
            }
            this@StartTestFragment.loadNativeAd(nativeAdView, "native_preview")
        }
    }

    /**
     * A built-in avatar sets selectedAvatar with location "default" and its image resource. "Add
     * photo" opens an image picker whose result lands in imagePickerLauncher.
     */
    private fun showAvatarPicker() {
        requireContext().logEvent("click_choose_avatar")
        val bottomSheetDialog = AvatarPickerDialog().apply {
            onAvatarPicked = { avatar -> val drawableResId = avatar.image
                selectedAvatar = racer.racerAvatar.copy(
                    image = drawableResId,
                    dataLocation = "default"
                )
                this@StartTestFragment.binding?.iv?.loadImageWithSize(drawableResId)
            }

            onAddPhoto = {
                imagePickerLauncher.launch(Intent(Intent.ACTION_PICK).apply { type = "image/*" })
            }
        }
        bottomSheetDialog.show(childFragmentManager, null)
    }

    /**
     * Redraws the toolbar avatar, greeting and level icons, and marks Start as activated because a
     * racer exists.
     */
    private fun showRacerInfo() {
        if (racer.racerAvatar.dataLocation == "default") {
            binding!!.toolBar.ivAvatar.loadImageWithSize(racer.racerAvatar.image)
        } else {
            binding!!.toolBar.ivAvatar.loadShapeableImage(racer.racerAvatar.uri ?: "")
        }

        binding!!.tvNameRacer.text = getString(R.string.hi_racer, racer.name)
        binding!!.btnStart.isActivated = true

        // Example with level 3: at i=1, level1_on is drawn. At i=2, level2_on is drawn and level1
        // becomes done. At i=3, level3_on is drawn and levels 1–2 become done. Levels above the
        // racer's level are not touched, and a level below 1 skips the loop.
        if (1 <= racer.level) {
            for (i in 1..racer.level) {
                when (i) {
                    1 -> binding!!.ivLevel1Racer.loadImageWithSize(R.drawable.level1_on)
                    2 -> binding!!.ivLevel2Racer.loadImageWithSize(R.drawable.level2_on)
                    3 -> binding!!.ivLevel3Racer.loadImageWithSize(R.drawable.level3_on)
                    4 -> binding!!.ivLevel4Racer.loadImageWithSize(R.drawable.level4_on)
                    5 -> binding!!.ivLevel5Racer.loadImageWithSize(R.drawable.level5_on)
                }

                if (i > 1) binding!!.ivLevel1Racer.loadImageWithSize(R.drawable.level1_done)
                if (i > 2) binding!!.ivLevel2Racer.loadImageWithSize(R.drawable.level2_done)
                if (i > 3) binding!!.ivLevel3Racer.loadImageWithSize(R.drawable.level3_done)
                if (i > 4) binding!!.ivLevel4Racer.loadImageWithSize(R.drawable.level4_done)
            }
        }

        // Overwrites the icon the loop drew for the selected level. For example, selectedLevel 2
        // with racer.level 3 gives level2_done_selected. Level 5 has no done variant.
        if (racer.level >= selectedLevel) {
            when (selectedLevel) {
                1 -> binding!!.ivLevel1Racer.loadImageWithSize(if (racer.level > 1) R.drawable.level1_done_selected else R.drawable.level1_selected)
                2 -> binding!!.ivLevel2Racer.loadImageWithSize(if (racer.level > 2) R.drawable.level2_done_selected else R.drawable.level2_selected)
                3 -> binding!!.ivLevel3Racer.loadImageWithSize(if (racer.level > 3) R.drawable.level3_done_selected else R.drawable.level3_selected)
                4 -> binding!!.ivLevel4Racer.loadImageWithSize(if (racer.level > 4) R.drawable.level4_done_selected else R.drawable.level4_selected)
                5 -> binding!!.ivLevel5Racer.loadImageWithSize(R.drawable.level5_selected)
            }
        }
    }

    /**
     * Dispatches by view id; a null view or an unknown id does nothing.
     */
    fun onClickListener(v: View?) {
        when (v?.id) {
            R.id.btn_clear_text -> binding!!.edtNameRacer.text.clear()
            R.id.btn_start -> {
                if (binding!!.btnStart.isActivated) {
                    requireContext().logEvent("click_start_test")
                    // Only when the action value is "create" is a racer built from the typed name,
                    // the pending avatar (or the current one) and level 1, then saved. Otherwise
                    // the loaded racer is kept. Navigation happens in both cases.
                    if (viewModel.getActionRacer().value == "create") {
                        racer = Racer(
                            binding!!.edtNameRacer.text.toString(),
                            selectedAvatar?: racer.racerAvatar,
                            1
                        )
                        viewModel.createRacerInfo(racer)
                    }
                    navigate(
                        R.id.questionRacerTestFragment,
                        Bundle().apply { putInt("level", selectedLevel) }
                    )
                }
            }

            R.id.btn_change_avatar, R.id.iv -> showAvatarPicker()

            // Taps on a level above racer.level are ignored, so only reached levels can be
            // selected.
            R.id.iv_level1_racer -> {
                if (racer.level >= 1) {
                    selectedLevel = 1
                    showRacerInfo()
                }
            }

            R.id.iv_level2_racer -> {
                if (racer.level >= 2) {
                    selectedLevel = 2
                    showRacerInfo()
                }
            }

            R.id.iv_level3_racer -> {
                if (racer.level >= 3) {
                    selectedLevel = 3
                    showRacerInfo()
                }
            }

            R.id.iv_level4_racer -> {
                if (racer.level >= 4) {
                    selectedLevel = 4
                    showRacerInfo()
                }
            }

            R.id.iv_level5_racer -> {
                if (racer.level >= 5) {
                    selectedLevel = 5
                    showRacerInfo()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stores the binding in the base class field that setupViews and the other methods read.
        val startTestBinding = StartTestBinding.inflate(layoutInflater)
        binding = startTestBinding
        return startTestBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Set the flag to true when the view is destroyed
        isViewDestroyed = true
    }

    /**
     * refreshData runs only after the view has been destroyed at least once, not on the first
     * resume.
     */
    override fun onResume() {
        super.onResume()
        // Check if the view has been destroyed and refresh the data
        if (isViewDestroyed) {
            viewModel.refreshData()
        }
    }
}
