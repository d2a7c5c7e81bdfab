/*
 * Runs a motorbike driving screen with an ignition toggle, gas and brake pedals, horn, headlight,
 * turn signals and a fuel gauge that drains over time. Button clicks and pedal touches set a
 * string driving state on MotorFuelViewModel, and onDrivingStateChanged observes it to start or
 * stop the engine sounds and the fuel countdown. The pedals run speedTask directly to move the
 * speed readout. Three main-thread handlers run the 50 ms fuel tick, the 50 ms speed tick and the
 * horn release, and each is cleared on its own on stop, pause and exit. The fuel left and the
 * chosen background video are saved on pause and when the tank empties, and they come back through
 * the motorCustom observer.
 */
package com.car.sound.engines.simulator.driving.ui.fragment

import analytics.logEvent
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieDrawable
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.Motor
import com.car.sound.engines.simulator.driving.data.model.MotorCustom
import com.car.sound.engines.simulator.driving.data.model.SoundManager
import config.AbTestConfig
import app.databinding.DriveMotorBinding
import app.dialog.BackgroundPickerDialog
import app.engine.DebouncedClickListener
import app.engine.MediaPlayerManager
import app.engine.SoundEngine
import app.engine.TorchController
import app.ext.loadImage
import app.ext.loadImageWithProgress
import app.ext.navigate
import app.ext.onBackPressed
import app.ext.showAdOrFallback
import app.ext.showInterstitial
import app.controls.DriveMotorFragmentArgs
import app.controls.FuelOutFragmentArgs
import ui.BaseFragment
import viewmodel.MotorFuelViewModel
import viewmodel.SoundSettings
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class DriveMotorFragment :
    BaseFragment<DriveMotorBinding>() {
    val args: DriveMotorFragmentArgs by navArgs()
    /**
     * The motorbike passed in the navigation arguments. Its motorDriving block supplies the top
     * speed, the handlebar image and four sound URLs, and the speed limit falls back to 100 when
     * it is null.
     */
    val motor: Motor by lazy {
        args.motor
    }
    /**
     * Created on first use with the fragment's context, which first happens in resetState during
     * initViews.
     */
    val lightController: TorchController by lazy {
        TorchController(requireContext())
    }

    /**
     * Holds the six sounds registered in initViews, is set up once after all six are registered,
     * and is released in onDestroy.
     */
    val soundController: MediaPlayerManager by lazy {
        MediaPlayerManager(requireContext())
    }

    /**
     * isEnabled gates both the sound setup and every call to prepareVideo, so the background video
     * only plays when this setting is on.
     */
    val soundSettings: SoundSettings by viewModel()

    val drivingViewModel: MotorFuelViewModel by viewModels()

    /**
     * Plays the background video into vvBackground. Its onReady callback, set in initViews,
     * prepares the video again once the engine reports it is ready.
     */
    val videoPlayer: SoundEngine by lazy {
        SoundEngine(requireContext())
    }

    /**
     * Each loop has its own handler, so removeCallbacksAndMessages(null) on one handler cancels
     * only that loop. Stopping the speed loop leaves the fuel countdown and the pending horn
     * release untouched.
     */
    val speedHandler = Handler(Looper.getMainLooper())

    val timerHandler = Handler(Looper.getMainLooper())

    val hornHandler = Handler(Looper.getMainLooper())

    /**
     * The value shown in tvSpeed. speedTask adds 2 per tick while accelerating, subtracts 2 while
     * coasting and subtracts 3 while braking, and only the "stop" state sets it back to 0.
     */
    var speed = 0

    /**
     * Chooses the branch speedTask takes. With any value other than "up", "down" or "brake", the
     * next tick does nothing and does not repost itself, so the loop ends.
     */
    var speedDirection = "up"

    // --- Countdown fuel timer ---
    var remainingTime: Int =
        ((AbTestConfig(2).getLong("ab_time_drive_car")?.toInt() ?: 28) * 1000 / 30L).toInt()

    /**
     * A file name under filesDir/CS/Video. It is set by the background picker or restored from
     * saved state, and it is saved together with the fuel.
     */
    var videoFileName = ""

    /**
     * Posted when the state becomes "start", it reposts itself every 50 ms and burns 1 unit per
     * tick, or 2 while the state reads "gas". With the default 933 units, a full tank lasts about
     * 46.6 s idling and about 23.3 s with the gas held.
     */
    val countdownTask = object : Runnable {
        override fun run() {

            remainingTime -= if (drivingViewModel.drivingState.value != "gas") {
                1
            } else {
                2
            }

            // The warning threshold is 15% of the gauge maximum in integer math, so a maximum of
            // 933 gives 13995 / 100 = 139. Without a view the threshold is 15, and the safe calls
            // skip the view updates.
            val gasWarning = ((_binding?.ivGasTank?.max?.times(15))?.div(100)) ?: 15

            // Hiển thị cảnh báo khi còn ít hơn 15% nhiên liệu
            if (remainingTime <= gasWarning) {
                _binding?.ivWarningOutGasFull?.visibility = View.VISIBLE
                _binding?.tvShowWarning?.visibility = View.VISIBLE
            } else {
                _binding?.ivWarningOutGasFull?.visibility = View.GONE
                _binding?.tvShowWarning?.visibility = View.GONE
            }

            // Cập nhật progress bar
            if (remainingTime >= -1) {
                _binding?.ivGasTank?.progress = remainingTime
                // The loop continues until its handler is cleared or the fuel drops below -1.
                timerHandler.postDelayed(this, 50)

            } else {
                // Hết 100% -> dừng tất cả
                timerHandler.removeCallbacksAndMessages(null)
                // Once the tank is empty, the speed loop and the controls are reset first. Setting
                // "stop" then runs the stop branch of onDrivingStateChanged before the fuel-out
                // screen opens.
                stopSpeedUpdates()
                resetState()

                // Thực hiện stop tất cả
                drivingViewModel.drivingState.value = "stop"
                openFuelOutScreen()
            }

        }
    }

    /**
     * Each tick moves speed one step in the direction set by the pedal handlers and reposts itself
     * after 50 ms until a limit is reached.
     */
    val speedTask = object : Runnable {
        override fun run() {
            when (speedDirection) {
                "up" -> {
                    speed += 2
                    // The limit is maxSpeed as an Int, or 100 when it is absent. From 0, speed
                    // reaches 100 after 50 ticks (2.5 s); the next tick passes the limit, shows
                    // the maximum and ends the loop.
                    if (speed <= (motor.motorDriving?.maxSpeed?.toInt() ?: 100)) {
                        binding.tvSpeed.text = getString(R.string.speed_motor, speed)
                        speedHandler.postDelayed(this, 50)
                    } else {
                        binding.tvSpeed.text =
                            getString(R.string.speed_motor, motor.motorDriving?.maxSpeed?.toInt())
                        stopSpeedUpdates()
                    }
                }

                "down" -> {
                    // Coasting takes 2 per tick, so from 100 the readout reaches 0 after 50 ticks
                    // and the loop stops.
                    speed -= 2
                    if (speed > 0) {
                        binding.tvSpeed.text = getString(R.string.speed_motor, speed)
                        speedHandler.postDelayed(this, 50)
                    } else {
                        binding.tvSpeed.text = getString(R.string.speed_motor, 0)
                        stopSpeedUpdates()
                    }
                }

                "brake" -> {
                    // Braking takes 3 per tick. From 100, 33 ticks leave 1, and the 34th tick
                    // shows 0 and stops the loop.
                    speed -= 3
                    if (speed > 0) {
                        binding.tvSpeed.text = getString(R.string.speed_motor, speed)
                        speedHandler.postDelayed(this, 50)
                    } else {
                        binding.tvSpeed.text = getString(R.string.speed_motor, 0)
                        stopSpeedUpdates()
                    }
                }
            }
        }
    }

    override fun observeViewModels() {
        drivingViewModel.drivingState.observe(viewLifecycleOwner, ::onDrivingStateChanged)

        drivingViewModel.ignitionState.observe(viewLifecycleOwner, ::onIgnitionStateChanged)

        drivingViewModel.navigationEvent.observe(viewLifecycleOwner) {
        }

        // The fuel left and the background saved for this motorbike, as loadMotorState reads them.
        drivingViewModel.motorCustom.observe(viewLifecycleOwner) { motorCustom ->
            if (motorCustom.videoFileName.isNotEmpty()) {
                // A restored name is kept even when sound is off; the video is only prepared when
                // the sound setting is on.
                videoFileName = motorCustom.videoFileName
                if (soundSettings.isEnabled()) prepareVideo()
            }
            // The saved fuel replaces the full-tank default, and the next "start" resumes counting
            // from this value.
            remainingTime = motorCustom.remainingTime
            binding.ivGasTank.progress = remainingTime
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        super.initViews()
        binding.tvMotorName.text =
            motor.name

        binding.toolBar.btnChangeBackground.visibility = View.VISIBLE

        binding.ivWarningOutGasFull.loadImage(R.drawable.warning_border_full)

        // Prepares the video only when the sound setting is on, the same check used by the picker
        // and the restore path.
        videoPlayer.onReady = {
            if (soundSettings.isEnabled()) prepareVideo()
        }

        // The hand-pointing hint loops forever and is mirrored by rotationY. Engine-off presses on
        // the other controls show it again.
        binding.lottieStart.apply {
            setAnimation(R.raw.hand_point)
            playAnimation()
            repeatCount = ValueAnimator.INFINITE
            rotationY = 180f
        }

        // Requests the saved fuel and video for this motorbike id; the values are applied in the
        // motorCustom observer.
        drivingViewModel.loadMotorState(motor.id)

        val timeDrive = AbTestConfig(2).getLong("ab_time_drive_car")?.toInt() ?: 28
        // Uses the same formula as the default for remainingTime, so a motorbike with no saved
        // state starts with a full gauge: 28 * 1000 / 30 = 933.
        val totalSeconds = (timeDrive * 1000 / 30L).toInt()
        binding.ivGasTank.max = totalSeconds
        binding.ivHandlebar.loadImageWithProgress(motor.motorDriving?.handleBar.orEmpty(), null)

        resetState()

        // Each SoundManager entry receives its source and is then registered. IDLE, START, GAS and
        // HORN use the motorbike's URLs.
        SoundManager.IDLE.setSoundUrl(motor.motorDriving?.soundIdle)

        soundController.registerSound(SoundManager.IDLE)

        SoundManager.START.setSoundUrl(motor.motorDriving?.soundStart)

        soundController.registerSound(SoundManager.START)

        SoundManager.GAS.setSoundUrl(motor.motorDriving?.soundGas)

        soundController.registerSound(SoundManager.GAS)

        SoundManager.HORN.setSoundUrl(motor.motorDriving?.soundHorn)

        soundController.registerSound(SoundManager.HORN)

        // The signal and brake sounds come from bundled raw resources rather than from the
        // motorbike's data.
        SoundManager.SIGNAL.setSoundLocal(R.raw.signal)

        soundController.registerSound(SoundManager.SIGNAL)

        SoundManager.BRAKE.setSoundLocal(R.raw.brake_motor)

        soundController.registerSound(SoundManager.BRAKE)

        // Called after all six sounds are registered, with the current sound setting.
        soundController.setUp(soundSettings.isEnabled())

        // The toolbar back button and the system back action both run exitFragment.
        binding.toolBar.backButton.setOnClickListener {
            exitFragment()
        }

        onBackPressed {
            exitFragment()
        }

        // The hint appears at first only when getIsFirstTimeDriveMotor returns true.
        binding.lottieStart.visibility =
            if (drivingViewModel.getIsFirstTimeDriveMotor()) View.VISIBLE else View.GONE

        // The headlight uses a plain click listener, while the start, horn and signal buttons are
        // wrapped in DebouncedClickListener. All of them route through handleClick.
        binding.ivHeadLight.setOnClickListener {
            handleClick(binding.ivHeadLight)
        }

        binding.ivStartMotor.setOnClickListener(DebouncedClickListener {
            handleClick(binding.ivStartMotor)
        })

        binding.toolBar.btnChangeBackground.setOnClickListener {
            handleClick(binding.toolBar.btnChangeBackground)
        }

        binding.ivHorn.setOnClickListener(DebouncedClickListener {
            handleClick(binding.ivHorn)
        })

        binding.btnTurnOffSignal.setOnClickListener(DebouncedClickListener {
            handleClick(binding.btnTurnOffSignal)
        })

        binding.btnTurnSignalLeft.setOnClickListener(DebouncedClickListener {
            handleClick(binding.btnTurnSignalLeft)
        })

        binding.btnTurnSignalRight.setOnClickListener(DebouncedClickListener {
            handleClick(binding.btnTurnSignalRight)
        })

        // --- Giữ ga ---
        binding.ivAccelerator.setOnTouchListener { v, event ->
            when (event.action) {
                // With the engine off, a press only shows the hint. Otherwise any running speed
                // loop is cancelled before the up loop is posted, so only one loop changes speed.
                MotionEvent.ACTION_DOWN -> {
                    if (drivingViewModel.drivingState.value == "stop") {
                        binding.lottieStart.visibility = View.VISIBLE
                        return@setOnTouchListener true
                    }
                    speedHandler.removeCallbacksAndMessages(null)
                    speedDirection = "up"
                    speedHandler.post(speedTask)

                    drivingViewModel.stateGas()
                    // The pedal stays activated until release or until resetState clears it.
                    v.isActivated = true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // A release with the engine off, like the press, changes nothing.
                    if (drivingViewModel.drivingState.value == "stop") return@setOnTouchListener true
                    v.isActivated = false
                    speedDirection = "down"
                    // The up loop may still be ticking: it is cancelled so one loop slows down.
                    speedHandler.removeCallbacksAndMessages(null)
                    speedHandler.post(speedTask)

                    drivingViewModel.statePause()
                }
            }
            // Every event is consumed, so the view keeps receiving the ACTION_UP or ACTION_CANCEL
            // that ends its press.
            true
        }

        // --- Giữ phanh ---
        binding.ivBrake.setOnTouchListener { v, event ->
            when (event.action) {
                // Mirrors the gas pedal but runs the brake branch of speedTask at 3 per tick.
                MotionEvent.ACTION_DOWN -> {
                    if (drivingViewModel.drivingState.value == "stop") {
                        binding.lottieStart.visibility = View.VISIBLE
                        return@setOnTouchListener true
                    }
                    speedHandler.removeCallbacksAndMessages(null)
                    speedDirection = "brake"
                    speedHandler.post(speedTask)
                    drivingViewModel.stateBrake()
                    v.isActivated = true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (drivingViewModel.drivingState.value == "stop") return@setOnTouchListener true
                    v.isActivated = false
                    // Released, the brake lets the motorbike coast down; only the gas speeds it up.
                    speedDirection = "down"
                    speedHandler.removeCallbacksAndMessages(null)
                    speedHandler.post(speedTask)
                    drivingViewModel.statePause()
                }
            }
            true
        }

        showAdOrFallback(
            "banner_play",
            "native_play",
            binding.banner,
            binding.nativeAdView
        )
    }

    /**
     * Stops the speed loop, the fuel loop, the horn release and all sounds before the
     * interstitial. Navigation up happens in the ad callback on the nav controller two fragment
     * levels up. Saving the state is left to onPause.
     */
    fun exitFragment() {
        stopSpeedUpdates()
        timerHandler.removeCallbacksAndMessages(null)
        hornHandler.removeCallbacksAndMessages(null)
        soundController.stopAllSounds()
        showInterstitial("full_back_category_2") {
            parentFragment?.parentFragment?.findNavController()?.navigateUp()
        }
    }

    fun stopSpeedUpdates() {
        // Cancels every pending speedTask tick. The speed field and the readout are left as they
        // are.
        speedHandler.removeCallbacksAndMessages(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DriveMotorBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        // onPause has already stopped all sounds; here the manager itself is released.
        soundController.releaseManager()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        // Resets the controls and sets "stop", so the observer silences the engine and zeroes the
        // speed. It then clears all three handlers and saves the fuel and video, so the next
        // loadMotorState resumes from this point.
        resetState()
        drivingViewModel.drivingState.value = "stop"
        soundController.stopAllSounds()
        stopSpeedUpdates()
        timerHandler.removeCallbacksAndMessages(null)
        hornHandler.removeCallbacksAndMessages(null)
        drivingViewModel.saveMotorState(
            MotorCustom(
                id = motor.id,
                remainingTime = remainingTime,
                videoFileName = videoFileName
            )
        )
    }

    fun openFuelOutScreen() {
        // Saves the fuel as it stands when the countdown ends, below -1, so reopening this
        // motorbike does not refill the tank, and then opens the fuel-out screen for the same
        // motorbike.
        drivingViewModel.saveMotorState(
            MotorCustom(
                id = motor.id,
                remainingTime = remainingTime,
                videoFileName = videoFileName
            )
        )
        navigate(
            R.id.fuelOutFragment,
            FuelOutFragmentArgs(motor).toBundle()
        )
    }

    /**
     * Handles each control by view id. Every control except the start and background buttons does
     * nothing but show the hint while the state is "stop".
     */
    fun handleClick(view: View) {
        when (view.id) {
            R.id.btn_change_background -> {
                requireContext().logEvent("click_change_background")
                // The engine is turned off while the picker is open. The chosen video name is kept
                // even with sound off and is saved on the next pause.
                drivingViewModel.drivingState.value = "stop"
                val dialog = BackgroundPickerDialog()
                dialog.onSelected = { selected ->
                    videoFileName = selected.videoUrl
                    if (soundSettings.isEnabled()) {
                        prepareVideo()
                        binding.vvBackground.visibility = View.VISIBLE
                    }
                }
                dialog.show(childFragmentManager, null)
            }

            R.id.iv_start_motor -> {
                requireContext().logEvent("click_start_motor")
                // Each press toggles the button. Activated sets "start", which posts the fuel
                // countdown; deactivated sets "stop". The hint is hidden either way.
                drivingViewModel.isIgnition()
                binding.lottieStart.visibility = View.GONE
                binding.ivStartMotor.isActivated = !binding.ivStartMotor.isActivated
                if (binding.ivStartMotor.isActivated) {
                    drivingViewModel.drivingState.value = "start"
                } else {
                    drivingViewModel.drivingState.value = "stop"
                }
            }

            R.id.iv_head_light -> {
                requireContext().logEvent("click_light_motor")
                if (drivingViewModel.drivingState.value == "stop") {
                    binding.lottieStart.visibility = View.VISIBLE
                    return
                }
                // The torch follows the button's activated state, so each press switches both
                // together.
                binding.ivHeadLight.isActivated = !binding.ivHeadLight.isActivated
                lightController.setTorch(binding.ivHeadLight.isActivated)
            }

            R.id.iv_horn -> {
                requireContext().logEvent("click_horn_motor")
                if (drivingViewModel.drivingState.value == "stop") {
                    binding.lottieStart.visibility = View.VISIBLE
                    return
                }

                // Each press posts its own release 1000 ms later on hornHandler, which is cleared
                // on pause and exit.
                binding.ivHorn.isActivated = true

                soundController.playSound(SoundManager.HORN)

                // Tắt sau 1s
                hornHandler.postDelayed({
                    binding.ivHorn.isActivated = false
                }, 1000)
            }

            R.id.btn_turn_off_signal -> {
                if (drivingViewModel.drivingState.value == "stop") {
                    binding.lottieStart.visibility = View.VISIBLE
                    return
                }
                // The off, left and right buttons act as one group with exactly one activated. The
                // off button hides both arrows and stops the signal sound.
                binding.btnTurnOffSignal.isActivated = true
                binding.btnTurnSignalLeft.isActivated = false
                binding.btnTurnSignalRight.isActivated = false

                binding.ivTurnSignLeft.visibility = View.GONE
                binding.ivTurnSignRight.visibility = View.GONE

                soundController.stopSound(SoundManager.SIGNAL)
            }

            R.id.btn_turn_signal_left -> {
                // The event is logged before the engine check, so presses with the engine off are
                // counted too.
                requireContext().logEvent(
                    "click_signal_motor",
                    mapOf("signal_mode" to "left")
                )
                if (drivingViewModel.drivingState.value == "stop") {
                    binding.lottieStart.visibility = View.VISIBLE
                    return
                }
                binding.btnTurnOffSignal.isActivated = false
                binding.btnTurnSignalLeft.isActivated = true
                binding.btnTurnSignalRight.isActivated = false

                // animation signal left
                setTurnSignal("left")
            }

            R.id.btn_turn_signal_right -> {
                requireContext().logEvent(
                    "click_signal_motor",
                    mapOf("signal_mode" to "right")
                )
                if (drivingViewModel.drivingState.value == "stop") {
                    binding.lottieStart.visibility = View.VISIBLE
                    return
                }
                binding.btnTurnOffSignal.isActivated = false
                binding.btnTurnSignalLeft.isActivated = false
                binding.btnTurnSignalRight.isActivated = true

                // animation signal right
                setTurnSignal("right")
            }
        }
    }

    /**
     * "start" requests the START sound and then IDLE; any other ignition value is ignored.
     */
    private fun onIgnitionStateChanged(state: String) {
        if (state == "start") {
            soundController.playSound(SoundManager.START)
            soundController.playSound(SoundManager.IDLE)
        }
    }

    /**
     * "pause" means neither pedal is held: the gas and brake loops stop and the idle sound
     * resumes. "stop" silences all three engine sounds and ends the fuel and speed loops.
     */
    private fun onDrivingStateChanged(state: String) {
        when (state) {
            "start" -> {
                // Any pending tick is cleared first so that repeated "start" values never run two
                // countdowns, which would burn fuel twice as fast.
                timerHandler.removeCallbacksAndMessages(null)
                timerHandler.post(countdownTask)
            }

            "pause" -> {
                soundController.stopSound(SoundManager.BRAKE)
                soundController.stopSound(SoundManager.GAS)
                soundController.playSound(SoundManager.IDLE)
            }

            "stop" -> {
                soundController.stopSound(SoundManager.BRAKE)
                soundController.stopSound(SoundManager.GAS)
                soundController.stopSound(SoundManager.IDLE)
                // With the engine off no fuel burns and the speed is 0, as on the car's screen.
                timerHandler.removeCallbacksAndMessages(null)
                stopSpeedUpdates()
                speed = 0
                binding.tvSpeed.text = getString(R.string.speed_motor, 0)
            }

            "gas" -> {
                soundController.playSound(SoundManager.GAS)
            }

            "brake" -> {
                soundController.playSound(SoundManager.BRAKE)
            }
        }
    }

    /**
     * Returns the controls to their engine-off look: warnings hidden, speed text 0, sounds stopped
     * and re-prepared, torch off, every toggle off except the signal-off button. It leaves the
     * speed field, the driving state and the fuel unchanged.
     */
    fun resetState() {
        binding.tvShowWarning.visibility = View.GONE
        binding.ivWarningOutGasFull.visibility = View.GONE
        binding.tvSpeed.text = getString(R.string.speed_motor, 0)
        soundController.stopAndPrepareSounds()
        binding.ivHeadLight.isActivated = false
        lightController.setTorch(false)
        binding.ivStartMotor.isActivated = false
        binding.ivBrake.isActivated = false
        binding.ivAccelerator.isActivated = false
        binding.btnTurnOffSignal.isActivated = true
        binding.btnTurnSignalLeft.isActivated = false
        binding.btnTurnSignalRight.isActivated = false

        binding.ivTurnSignLeft.visibility = View.GONE
        binding.ivTurnSignRight.visibility = View.GONE
    }

    fun prepareVideo() {
        // The video is read from filesDir/CS/Video, and the directory is created if it is absent.
        // For example, "a.mp4" resolves to filesDir/CS/Video/a.mp4.
        val directory = File(requireContext().filesDir.absolutePath + "/CS/Video")
        if (!directory.exists()) {
            directory.mkdirs()
        }
        val path = directory.absolutePath
        val privateFile = File(path, videoFileName)
        videoPlayer.setUp(
            privateFile.absolutePath,
            binding.vvBackground
        )
    }

    /**
     * Shows the chosen arrow and hides the other. The left arrow reuses the right-hand animation
     * rotated by 180 degrees. The signal sound is requested on every call, even for a value other
     * than "left" or "right".
     */
    fun setTurnSignal(signal: String) {
        when (signal) {
            "left" -> {
                binding.ivTurnSignLeft.visibility = View.VISIBLE
                binding.ivTurnSignRight.visibility = View.GONE
                binding.ivTurnSignLeft.apply {
                    setAnimation(R.raw.turn_signal_right)
                    playAnimation()
                    repeatCount = LottieDrawable.INFINITE
                    rotation = 180f
                }
            }

            "right" -> {
                binding.ivTurnSignRight.visibility = View.VISIBLE
                binding.ivTurnSignLeft.visibility = View.GONE
                binding.ivTurnSignRight.apply {
                    setAnimation(R.raw.turn_signal_right)
                    playAnimation()
                    repeatCount = LottieDrawable.INFINITE
                }
            }
        }
        soundController.playSound(SoundManager.SIGNAL)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
