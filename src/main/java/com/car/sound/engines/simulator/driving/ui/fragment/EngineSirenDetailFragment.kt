/*
 * Shows one siren sound from a category as a large image that plays the sound while it is pressed.
 * Below it are a horizontal strip of the category's sounds, a loop switch, a zoom toggle and a
 * countdown timer spinner. setupViews fills the strip from the navigation arguments, loads the
 * argument sound into the injected MediaPlayerHelper and wires the controls. A pick in the strip
 * goes through refreshSelection and switchSound, which load the new URL and record it in
 * currentSound. The view model's timer LiveData toggle canPlay and the title. onStop releases a
 * playing player and sets resumePending so onResume loads the sound again, while handleBack
 * releases the player and cancels the ScreenState timer before leaving.
 */
package com.car.sound.engines.simulator.driving.ui.fragment

import app.adapters.SirenSoundAdapter
import analytics.AnalyticsLogger
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import ui.ScreenState
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.CategoryEngineSiren
import com.car.sound.engines.simulator.driving.data.model.EngineSirenSound
import com.car.sound.engines.simulator.driving.data.model.Timer
import controls.EngineSirenDetailFragmentArgs
import ui.BaseFragment
import app.controls.TimerSpinnerAdapter
import app.databinding.MainScreenBinding
import app.engine.MediaPlayerHelper
import app.ext.hide
import app.ext.loadImageWithProgress
import app.ext.loadImageWithSize
import app.ext.showAdOrFallback
import app.ext.onBackPressed
import app.ext.showInterstitial
import app.ext.showToast
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.controls.EngineSirenViewModel

/**
 * Acts as its own touch listener for the sound image. binding_ is set in onCreateView; most calls
 * reach it with ?., but setupViews, onTouch, onStop and the loop branch use !! and need it set.
 */
class EngineSirenDetailFragment : BaseFragment<MainScreenBinding>(), View.OnTouchListener {
    private val args: EngineSirenDetailFragmentArgs by navArgs()
    private val soundViewModel: EngineSirenViewModel by viewModel()
    private val audioPlayer: MediaPlayerHelper by inject()
    /**
     * Each pick in the strip first moves the selected mark, then loads the picked sound.
     */
    private val adapterSound: SirenSoundAdapter by lazy {
        SirenSoundAdapter { selected ->
            refreshSelection(selected)
            switchSound(selected)
        }
    }
    private val sound: EngineSirenSound by lazy { args.sound }
    private val category: CategoryEngineSiren by lazy { args.category }
    /**
     * The sound now loaded; it stays null until setupViews runs, so titles fall back to the
     * argument sound.
     */
    private var currentSound: EngineSirenSound? = null
    /**
     * Set false on every timer tick and true when the timer finishes; while false, a press starts
     * no sound but still pauses one that is playing.
     */
    private var canPlay = true
    /**
     * Set by onStop only when it stopped and released a playing sound; onResume clears it and
     * reloads.
     */
    private var resumePending = false
    /**
     * The category's items in strip order, filled in setupViews; refreshSelection changes their
     * selected flags in place.
     */
    private val sounds: ArrayList<EngineSirenSound> = arrayListOf()

    override fun init() {
    }

    override fun observeViewModel() {
        // While the timer counts down, its time shows in red and a press does not play.
        soundViewModel.timerText.observe(viewLifecycleOwner) {
            binding_?.toolBar?.tvTitle?.text = it
            canPlay = false
            binding_?.toolBar?.tvTitle?.setTextColor(resources.getColor(R.color.red, null))
        }
        // A null value counts as not zoomed, so the footer and toolbar stay visible.
        soundViewModel.isBackground.observe(viewLifecycleOwner) { isZoom ->
            binding_?.apply {
                llFooter.isVisible = isZoom != true
                toolBar.root.isVisible = isZoom != true
                ivZoomIcon.isActivated = isZoom == true
            }
        }
        soundViewModel.timerFinished.observe(viewLifecycleOwner) { onTimerFinished(it) }
    }

    /**
     * The timer ran out ([play]) or was set to off: the screen is as with no timer, and a timer
     * that ran out plays the sound, as a press plays it, and is set back to off.
     */
    private fun onTimerFinished(play: Boolean) {
        canPlay = true
        binding_?.spTimerValue?.setSelectionChange(0)
        binding_?.toolBar?.tvTitle?.setTextColor(resources.getColor(R.color.white, null))
        binding_?.toolBar?.tvTitle?.text = currentSound?.name ?: sound.name
        if (!play) return
        // The completion callback scales the image back up, while the scale-down below starts at
        // once, so the image stays shrunk while the sound plays.
        audioPlayer.playSound {
            animateScaleUp(binding_?.ivSelectedSound)
        }
        animateScaleDown(binding_?.ivSelectedSound)
    }

    /** A sound picked in the strip replaces the one shown: it is loaded, and a press plays it. */
    private fun switchSound(sound: EngineSirenSound) {
        binding_?.apply {
            if (audioPlayer.isPlaying()) {
                audioPlayer.stop()
                animateScaleUp(ivSelectedSound)
            }
            flLoading.isVisible = true
            // Loop is turned off for the new sound, so a release pauses it again until the switch
            // is pressed.
            if (swLoop.isActivated) {
                swLoop.isActivated = false
                audioPlayer.isLooping = false
            }
            toolBar.tvTitle.text = sound.name
            ivSelectedSound.loadImageWithProgress(sound.imageUrl, null)
        }
        currentSound = sound
        // Both callbacks end in resetLoadingState, which hides the loading overlay.
        audioPlayer.loadRemoteSound(
            sound.soundUrl,
            { mp ->
                this@EngineSirenDetailFragment.resetLoadingState()
            },
            {
                this@EngineSirenDetailFragment.resetLoadingState()
            }
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        // This calls BaseFragment's init, not the empty override in this class.
        super.init()
        // The tap guide is only shown until the first sound has been played
        val isFirstTimePlay = soundViewModel.prefs.prefs
            .getBoolean("is_first_time_play_prank_sound", false)
        // The guide views are hidden only when the stored flag is true; a missing key reads as
        // false and leaves the guide shown.
        if (isFirstTimePlay) {
            binding_!!.apply {
                bgGuide.isVisible = false
                ivHandPoint.isVisible = false
                tvTapToStart.isVisible = false
            }
        }
        binding_!!.apply {
            val timers = Timer.values.map { it.textValue }
            val adapterTimer = TimerSpinnerAdapter(this@EngineSirenDetailFragment, requireContext(), timers)
            adapterTimer.setDropDownViewResource(R.layout.spinner_value_item)
            spTimerValue.adapter = adapterTimer
            // A spinner position indexes Timer.values, the same list the texts were built from, so
            // position 2 starts the third Timer.
            spTimerValue.setSelectionChangeListener { soundViewModel.startTimer(Timer.values[it]) }
            toolBar.btnBack.setOnClickListener { this@EngineSirenDetailFragment.handleBack() }
            // System back and the toolbar button both go through handleBack, so either way the
            // player is released before leaving.
            onBackPressed {
                handleBack()
            }
            ivBackground.loadImageWithSize(R.drawable.bg_home)

            toolBar.tvTitle.text = currentSound?.name ?: sound.name
            rvBottomSounds.adapter = adapterSound
            rvBottomSounds.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            sounds.addAll(category.itemsCategory)
            refreshSelection(sound)

            ivSelectedSound.setOnTouchListener(this@EngineSirenDetailFragment)
            btnZoom.setOnClickListener { this@EngineSirenDetailFragment.onControlClick(it) }
            swLoop.setOnClickListener { this@EngineSirenDetailFragment.onControlClick(it) }
            spTimerValue.setSelectionChange(0)
            // Any timer held in ScreenState is cancelled, so the screen starts with none counting.
            ScreenState.currentTimer?.cancel()
            ivSelectedSound.loadImageWithProgress(sound.imageUrl, null)
            if (audioPlayer.isPlaying()) {
                audioPlayer.stop()
                animateScaleUp(ivSelectedSound)
            }

            flLoading.isVisible = true
            audioPlayer.loadRemoteSound(
                sound.soundUrl,
                { mp ->
                    this@EngineSirenDetailFragment.resetLoadingState()
                },
                {
                    this@EngineSirenDetailFragment.resetLoadingState()
                }
            )

            currentSound = sound
            AnalyticsLogger.logEvent(requireContext(), "osv_detailed_sound_incat")
            showAdOrFallback("banner_play", "native_play", banner, nativeAdView)
        }
    }

    /**
     * Hides the overlay and, once currentSound has been set, shows the title_loading_to_try toast;
     * with no context the toast text is empty.
     */
    private fun resetLoadingState() {
        binding_?.flLoading?.hide()
        if (currentSound != null) {
            showToast(context?.getString(R.string.title_loading_to_try) ?: "")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returning true for a down press keeps the following up event coming to this listener;
        // other actions return false and are not consumed.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                soundViewModel.createTutorialEvent()
                binding_!!.apply {
                    bgGuide.isVisible = false
                    ivHandPoint.isVisible = false
                    tvTapToStart.isVisible = false
                }
                // A press on a playing sound pauses it and marks the player inactive; with loop on
                // this is how the sound stops, since a release does not pause it then.
                if (audioPlayer.isPlaying()) {
                    audioPlayer.pause()
                    audioPlayer.isActive = false
                    animateScaleUp(v)
                } else if (canPlay) {
                    AnalyticsLogger.logEvent(
                        requireContext(),
                        "click_play_sound",
                        mapOf("sound_id" to (currentSound?.name ?: sound.name))
                    )
                    audioPlayer.playSound {
                        animateScaleUp(binding_?.ivSelectedSound)
                    }
                    animateScaleDown(v)
                }
            }

            MotionEvent.ACTION_UP -> {
                // Without loop the sound plays only while held, because the release pauses it;
                // with loop on it keeps playing until the next press.
                if (!binding_!!.swLoop.isActivated) {
                    audioPlayer.pause()
                    animateScaleUp(v)
                }
            }

            else -> return false
        }
        return true
    }

    private fun animateScaleDown(view: View?) {
        if (view != null) {
            // Shrinks to 80% over 150 ms as press feedback; animateScaleUp brings the view back to
            // 100%.
            val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.8f)
            val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.8f)
            scaleX.duration = 150
            scaleY.duration = 150
            scaleX.start()
            scaleY.start()
        }
    }

    private fun animateScaleUp(view: View?) {
        if (view != null) {
            val scaleX: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f)
            val scaleY: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f)
            scaleX.duration = 150
            scaleY.duration = 150
            scaleX.start()
            scaleY.start()
        }
    }

    private fun handleBack() {
        AnalyticsLogger.logEvent(requireContext(), "click_back_detailed_sound_incat")
        // The player is stopped and released before the interstitial, so no sound keeps playing
        // after this screen.
        audioPlayer.apply {
            stop()
            pause()
            release()
        }
        ScreenState.currentTimer?.cancel()
        // Navigation waits for the callback passed to showInterstitial.
        showInterstitial("full_back_category_2") {
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is stored in binding_, which the other methods read.
        val binding = MainScreenBinding.inflate(layoutInflater)
        binding_ = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Loads the argument sound's URL again, since the player was released in onStop.
        if (resumePending) {
            resumePending = false
            audioPlayer.loadRemoteSound(
                sound.soundUrl,
                { mp ->
                    this@EngineSirenDetailFragment.resetLoadingState()
                },
                {
                    this@EngineSirenDetailFragment.resetLoadingState()
                }
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Only a playing sound is stopped and released, and only then is resumePending set; the
        // timer, spinner and title are reset either way.
        if (audioPlayer.isPlaying()) {
            audioPlayer.stop()
            audioPlayer.release()
            animateScaleUp(binding_!!.ivSelectedSound)
            resumePending = true
        }
        ScreenState.currentTimer?.cancel()
        binding_?.spTimerValue?.setSelectionChange(0)
        binding_?.toolBar?.tvTitle?.setTextColor(resources.getColor(R.color.white, null))
        binding_?.toolBar?.tvTitle?.text = currentSound?.name ?: sound.name
    }

    private fun refreshSelection(sound: EngineSirenSound) {
        var oldPosition = 0
        // Records the index of the item that was selected before and then marks only the item
        // whose id matches. Example: with item 2 selected and item 5 picked, oldPosition is 2 and
        // rows 2 and 5 are notified; if none was selected, row 0 is notified.
        val items = sounds.map {
            if (it.selected) {
                oldPosition = sounds.indexOf(it)
            }
            it.selected = it.id == sound.id
            it
        }
        // The list holds the same objects changed in place, so the old and new rows are also
        // notified by position.
        adapterSound.submitList(items)
        adapterSound.notifyItemChanged(oldPosition)
        adapterSound.notifyItemChanged(sounds.indexOf(sound))
    }

    private fun onControlClick(v: View?) {
        when (v?.id) {
            R.id.btn_zoom -> {
                AnalyticsLogger.logEvent(requireContext(), "click_zoom_out_sound")
                // Toggles zoom, with a null value counted as off so it becomes true; the
                // isBackground observer then hides the footer and toolbar.
                soundViewModel.isBackground.value = soundViewModel.isBackground.value != true
            }

            R.id.sw_loop -> {
                AnalyticsLogger.logEvent(
                    requireContext(),
                    "click_loop_sound",
                    mapOf("mode" to if (binding_!!.swLoop.isActivated) "off" else "on")
                )
                binding_!!.swLoop.isActivated = !binding_!!.swLoop.isActivated
                audioPlayer.isLooping = binding_!!.swLoop.isActivated
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
