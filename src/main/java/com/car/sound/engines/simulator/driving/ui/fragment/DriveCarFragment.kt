/*
 * Runs an interactive dashboard for the car passed in the navigation arguments: pedals, key, start
 * button, horn, lights, wipers and signals drive sounds, a speed gauge and a fuel bar. A string
 * state in CarFuelViewModel.stateLiveData ties these together: the key moves it between "stop" and
 * "open", the start button between "open" and "start", and the pedals between "start" and "gas".
 * observeLiveData reacts to each state by starting or cancelling two main-thread loops.
 * fuelRunnable drains fuelLevel every 30 ms; once the level drops below -1 it resets the controls,
 * sets "stop" and opens the fuel-out screen. speedRunnable raises currentSpeed toward the car's
 * max speed only while the state is "gas". Each car's fuel level arrives through fuelLiveData and
 * is saved back on pause or when the fuel runs out.
 */
package com.car.sound.engines.simulator.driving.ui.fragment

import android.os.Bundle
import android.view.View
import app.engine.MediaPlayerManager
import app.engine.TorchController
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.Car
import com.car.sound.engines.simulator.driving.data.model.CarGas
import com.car.sound.engines.simulator.driving.data.model.SoundManager
import app.databinding.DriveCarBinding
import ui.BaseFragment
import app.controls.DriveCarFragmentArgs
import app.controls.FuelOutFragmentArgs
import config.AbTestConfig
import app.ext.navigate
import app.ext.onBackPressed
import app.ext.loadImageWithSize as setImageDrawableNotNull
import app.ext.loadImageWithProgress as setImageWithProgress
import app.ext.showAdOrFallback
import app.ext.showInterstitial
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.engine.DebouncedClickListener
import viewmodel.CarFuelViewModel
import app.viewmodel.SettingViewModel
import analytics.AnalyticsLogger

class DriveCarFragment : BaseFragment<DriveCarBinding>() {

    private val args: DriveCarFragmentArgs by navArgs()
    /**
     * Read lazily from the navigation arguments on first use.
     */
    private val car: Car by lazy { args.car }
    private val carViewModel: CarFuelViewModel by viewModel()
    /**
     * Shared with the activity through Koin's sharedViewModel; only its sound setting is read
     * here.
     */
    private val settingsProvider: SettingViewModel by sharedViewModel()

    /**
     * Set from the steering-wheel touch position and reset to "center" by the pedals; it is read
     * only when the wheel is released.
     */
    private var pivotMode = "center"

    /**
     * Horn, speed and fuel each have their own handler, so every removeCallbacksAndMessages(null)
     * call cancels one loop without touching the others.
     */
    private val hornHandler = Handler(Looper.getMainLooper())

    private val lightController: TorchController by inject()
    private val soundPlayer: MediaPlayerManager by inject()
    private val speedHandler = Handler(Looper.getMainLooper())

    private var timeRatio = 0.0
    private var gaugeValue = 0F
    private var speedBase = 0F
    private var speedStep = 0F

    companion object {
        const val ZERO_INDEX = 0
    }

    /**
     * Each tick adds 2 to currentSpeed and reposts itself until the car's maxSpeed (100 when
     * unknown) is passed, then pins the gauge at that max and stops.
     */
    private val speedRunnable = object : Runnable {
        override fun run() {
            // Up to 100, the tick delay comes from timeSpeedTo100: a value of 37 gives 37 / 3.7 *
            // 30 = 300 ms per tick. Above 100, or with no carDriving data, ticks are 30 ms apart.
            val ratio = if (currentSpeed <= 100f) {
                car.carDriving?.timeSpeedTo100?.let { it / 3.7 * 30L }?.toLong()
            } else 30L
            val delayMillis = ratio ?: 30L
            currentSpeed += 2f
            // With maxSpeed 200, the gauge still moves at currentSpeed 200; at 202 it is clamped
            // to 200 and the loop ends.
            if (currentSpeed <= car.carDriving?.maxSpeed?.toFloat() ?: 100f) {
                binding!!.ivSpeed.speedTo(delayMillis, currentSpeed)
                speedHandler.postDelayed(this, ratio ?: 30L)
            } else {
                binding!!.ivSpeed.speedTo(delayMillis, car.carDriving?.maxSpeed?.toFloat() ?: 100f)
                stopSpeedUpdates()
            }
        }
    }

    /**
     * Called before every state reaction and by the fuel and back paths; because of this, at most
     * one speedRunnable chain is ever queued on speedHandler.
     */
    fun stopSpeedUpdates() {
        // Remove all planned speed updates
        speedHandler.removeCallbacksAndMessages(null)
    }

    /**
     * The speed the gauge is animated toward; it grows in steps of 2 per tick.
     */
    private var currentSpeed = 0F

    private val fuelHandler = Handler(Looper.getMainLooper())
    /**
     * This start value and ivGasTank.max use the same formula: the "ab_time_drive_car" seconds (28
     * if missing) times 1000, divided by the 30 ms tick. For example, 28 * 1000 / 30 = 933 ticks.
     * The value is replaced when fuelLiveData delivers a stored level.
     */
    private var fuelLevel =
        ((AbTestConfig(2).longData("ab_time_drive_car")?.toInt() ?: 28) * 1000 / 30L).toInt() // full tank at the start
    private var fuelStep = 0
    private var tickCount = 0

    /**
     * Each 30 ms tick burns 1 unit, or 2 while the state is "gas". A full 933-unit tank therefore
     * lasts about 28 s at idle and about 14 s with the accelerator held.
     */
    private val fuelRunnable = object : Runnable {
        override fun run() {
            if (carViewModel.stateLiveData.value != "gas") {
                fuelLevel-- // Decrease fuel level
            } else {
                fuelLevel -= 2
            }
            // The warning threshold is 15% of the bar's max, using integer division: 933 * 15 /
            // 100 = 139, so the warning shows at 139 and below. With no binding the max is taken
            // as 100.
            val thresholdLevel = (binding?.ivGasTank?.max ?: 100) * 15 / 100
            if (fuelLevel <= thresholdLevel) {
                // The analytics event is sent only when the warning goes from hidden to shown, not
                // on every tick below the threshold.
                if (!binding?.tvShowWarning?.isVisible!!) {
                    AnalyticsLogger.logEvent(
                        requireContext(),
                        "osv_out_fuel_toast"
                    )
                }
                binding?.tvShowWarning?.isVisible = true
                binding?.ivWarningOutGasFull?.isVisible = true
            } else {
                binding?.tvShowWarning?.isVisible = false
                binding?.ivWarningOutGasFull?.isVisible = false
            }
            // Keep going until the fuel runs out
            if (fuelLevel >= -1) {
                // The loop keeps running through -1, so the bar can be set to 0 or -1; the stop
                // branch is taken once fuelLevel drops below -1.
                binding?.ivGasTank?.progress = fuelLevel

                // Post the runnable again in 30 ms
                fuelHandler.postDelayed(this, 30L)
            } else {
                fuelHandler.removeCallbacksAndMessages(null)// Stop the runnable when the fuel runs out
                // When the fuel is out, speed ticks stop, the controls are reset, the key image
                // switches off and the state becomes "stop". navigateToFuelOut then saves the
                // level, which is now below -1.
                stopSpeedUpdates()
                resetControls()
                binding?.ivKey?.setImageWithProgress(car.carDriving?.imageSmartKeyOff ?: "", null)
                carViewModel.stateLiveData.value = "stop"
                navigateToFuelOut()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigns the inflated binding to the base field that the rest of this class reads through
        // binding!! or binding?.
        val inflated = DriveCarBinding.inflate(layoutInflater)
        binding = inflated
        return inflated.root
    }

    override fun observeLiveData() {
        // Every state change first cancels pending speed ticks. "start" restarts the fuel loop at
        // idle rate, and "gas" restarts both loops. Any other state, such as "open" or "stop",
        // stops both loops and calls speedTo(1L, 0f) to bring the gauge to 0.
        carViewModel.stateLiveData.observe(viewLifecycleOwner) { value ->
            when (value) {
                "start" -> {
                    stopSpeedUpdates()
                    fuelHandler.removeCallbacksAndMessages(null)
                    fuelHandler.post(fuelRunnable)
                }
                "gas" -> {
                    stopSpeedUpdates()
                    speedHandler.post(speedRunnable)
                    fuelHandler.removeCallbacksAndMessages(null)
                    fuelHandler.post(fuelRunnable)
                }
                else -> {
                    stopSpeedUpdates()
                    fuelHandler.removeCallbacksAndMessages(null)
                    binding!!.ivSpeed.speedTo(1L, 0f)
                }
            }
        }

        // Whenever fuelLiveData emits, its stored fuel replaces fuelLevel and the bar is redrawn
        // to match.
        carViewModel.fuelLiveData.observe(viewLifecycleOwner) { carGas ->
            fuelLevel = carGas.fuel
            binding?.ivGasTank?.progress = fuelLevel
        }
    }

    /**
     * The touch listeners below call performClick themselves, which is what the suppressed lint
     * check asks for.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        super.setupViews()
        binding!!.apply {
            tvCarName.text = car.name
            toolBar.btnSetting.isVisible = true
            ivWarningOutGasFull.setImageDrawableNotNull(R.drawable.warning_border_full)
            ivUmbrellaWiper.setImageDrawableNotNull(R.drawable.umbrella_wipers)

            // Eight sound slots are registered. Idle, start, gas and horn take their sources from
            // carDriving, while signal, key, brake and wiper use bundled raw resources.
            // setUpMediaPlayer then receives the shared sound setting.
            with(soundPlayer) {
                soundManagers.add(SoundManager.IDLE.also {
                    it.setSoundUrl(car.carDriving?.soundIdle)
                })
                soundManagers.add(SoundManager.START.also {
                    it.setSoundUrl(car.carDriving?.soundStart)
                })
                soundManagers.add(SoundManager.GAS.also {
                    it.setSoundUrl(car.carDriving?.soundGas)
                })
                soundManagers.add(SoundManager.HORN.also {
                    it.setSoundUrl(car.carDriving?.horn)
                })
                soundManagers.add(SoundManager.SIGNAL.also {
                    it.setSoundLocal(R.raw.signal)
                })
                soundManagers.add(SoundManager.KEY.also {
                    it.setSoundLocal(R.raw.open_key)
                })
                soundManagers.add(SoundManager.BRAKE.also {
                    it.setSoundLocal(R.raw.break_sound)
                })
                soundManagers.add(SoundManager.WIPER.also {
                    it.setSoundLocal(R.raw.wiper_sound)
                })
                setUpMediaPlayer(settingsProvider.isSoundEnabled())
            }

            // Requests fuel data for car.id; any loaded level is applied in the fuelLiveData
            // observer.
            carViewModel.fetchAndCalculateCarGas(car.id)

            // One tick every 30 ms over the configured drive time in seconds
            ivGasTank.max =
                ((AbTestConfig(2).longData("ab_time_drive_car")?.toInt() ?: 28) * 1000 / 30L).toInt()

            // Toolbar back and system back share onBackClicked.
            toolBar.backButton.setOnClickListener {
                onBackClicked()
            }

            onBackPressed {
                onBackClicked()
            }

            // The gauge scale uses the same max speed (100 when unknown) that speedRunnable clamps
            // to.
            ivSpeed.maxSpeed = car.carDriving?.maxSpeed?.toFloat() ?: 100f

            // A looping hand hint at the key. It hides when the key is tapped and reappears when a
            // guarded control is pressed while the state is "stop".
            lottieOpenKey.apply {
                setAnimation(R.raw.hand_point)
                playAnimation()
                repeatCount = ValueAnimator.INFINITE
            }

            // The same hand animation, mirrored by rotationY 180, points at the start button; it
            // is hidden on a start press or by resetControls.
            lottieStartCar.apply {
                setAnimation(R.raw.hand_point)
                playAnimation()
                repeatCount = ValueAnimator.INFINITE
                rotationY = 180f
            }

            ivSteeringWheel.setImageWithProgress(car.carDriving?.steeringWheelOff ?: "", progressCircular)

            ivKey.setOnClickListener { onClick(it) }
            ivAirBag.setOnClickListener { onClick(it) }
            ivAlert.setOnClickListener { onClick(it) }
            ivHeadLight.setOnClickListener { onClick(it) }
            ivWarning.setOnClickListener { onClick(it) }
            // Start engine and horn are wrapped in DebouncedClickListener; the other controls call
            // onClick directly.
            ivStartEngine.setOnClickListener(DebouncedClickListener { onClick(it) })
            btnTurnWiper.setOnClickListener { onClick(it) }
            horn.setOnClickListener(DebouncedClickListener { onClick(it) })
            toolBar.btnSetting.setOnClickListener { onClick(it) }

            // Pressing the brake straightens the wheel, releases the accelerator, turns the
            // headlight and torch off and plays the brake sound, without changing the state.
            // Releasing it stops that sound and sets "start", which ends speed ticks and resumes
            // the idle fuel loop. Returning true consumes the gesture, so the matching UP or
            // CANCEL arrives here.
            ivBrake.setOnTouchListener { v, event ->
                v.performClick()
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    // Any value other than "left" or "right", such as "3" or "both", takes
                    // setTurnSignal's last branch and animates both sides.
                    setTurnSignal("3")
                    ivSteeringWheel.rotation = 0f
                    pivotMode = "center"
                    ivAccelerator.isActivated = false
                    ivStartEngine.isActivated = true
                    ivStartEngine.setImageWithProgress(car.carDriving?.imageStartOn ?: "", null)
                    ivBrake.isActivated = true
                    ivHeadLight.isActivated = false
                    lightController.setTorch(false)
                    soundPlayer.playSound(SoundManager.BRAKE)
                } else if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
                    setTurnSignal("both")
                    ivStartEngine.isActivated = true
                    ivStartEngine.setImageWithProgress(car.carDriving?.imageStartOn ?: "", null)
                    soundPlayer.stopSound(SoundManager.BRAKE)
                    ivBrake.isActivated = false
                    carViewModel.stateLiveData.value = "start"
                }
                true
            }

            // Pressing the accelerator clears the fuel loop and sets "gas", after which the
            // observer starts speed ticks and the double-rate fuel loop. Releasing it stops all
            // sounds and falls back to "start".
            ivAccelerator.setOnTouchListener { v, event ->
                v.performClick()
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    setTurnSignal("3")
                    ivSteeringWheel.rotation = 0f
                    pivotMode = "center"
                    fuelStep = 30

                    fuelHandler.removeCallbacksAndMessages(null)

                    soundPlayer.playSound(SoundManager.GAS)
                    ivStartEngine.isActivated = true
                    ivStartEngine.setImageWithProgress(car.carDriving?.imageStartOn ?: "", null)
                    ivAccelerator.isActivated = true

                    ivBrake.isActivated = false
                    ivHeadLight.isActivated = false
                    lightController.setTorch(false)
                    carViewModel.stateLiveData.value = "gas"
                } else if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
                    setTurnSignal("both")
                    fuelHandler.removeCallbacksAndMessages(null)
                    soundPlayer.stopAllSounds()
                    ivSteeringWheel.rotation = 0f
                    pivotMode = "center"
                    ivStartEngine.isActivated = true
                    ivStartEngine.setImageWithProgress(car.carDriving?.imageStartOn ?: "", null)
                    ivAccelerator.isActivated = false
                    ivBrake.isActivated = false
                    carViewModel.stateLiveData.value = "start"
                }
                true
            }

            // The wheel is split by quarter-size offsets from its center, checking horizontal
            // first. For a 400 px wide view, touchX below -100 is "left" and above 100 is "right";
            // only inside that band does touchY pick "top" or "bottom".
            ivSteeringWheel.setOnTouchListener { v, event ->
                val ivWidth = ivSteeringWheel.width
                val ivHeight = ivSteeringWheel.height
                val ivCenterX = ivWidth / 2
                val ivCenterY = ivHeight / 2
                // Calculate touch position relative to the image's center
                val touchX = event.x - ivCenterX
                val touchY = event.y - ivCenterY

                // Determine the pivot mode based on touch position
                if (touchX < -ivWidth / 4) {
                    pivotMode = "left" // Touch the left side
                } else if (touchX > ivWidth / 4) {
                    pivotMode = "right" // Touch the right side
                } else if (touchY < -ivHeight / 4) {
                    pivotMode = "top" // Touch the top side
                } else if (touchY > ivHeight / 4) {
                    pivotMode = "bottom" // Touch the bottom side
                } else {
                    pivotMode = "center" // Touch the center
                }

                // Handle touch events based on the detected pivot mode
                if (event.action == MotionEvent.ACTION_UP) {
                    when (pivotMode) {
                        "left" -> v.animate().rotation(0f).setDuration(100).start()
                        "right" -> v.animate().rotation(0f).setDuration(100).start()
                        "top", "bottom" -> v.animate().rotation(0f).setDuration(100)
                            .start()

                        "center" -> v.animate().rotation(0f).setDuration(100).start()
                    }
                }
                v.performClick()
                true
            }

            // Runs on every touch event of the button, so each DOWN and MOVE calls setTurnSignal
            // again for the half under the finger.
            btnTurnSignal.setOnTouchListener { v, event ->
                val btnWidth = btnTurnSignal.width

                // The left half turns on the left signal, the right half the right one
                btnTurnSignal.isActivated = true

                val ivCenterX = btnWidth / 2
                // Calculate touch position relative to the button's center
                val touchX = event.x - ivCenterX

                if (touchX < 0) setTurnSignal("left")
                else if (touchX > 0) setTurnSignal("right")
                else setTurnSignal("off")
                v.performClick()
                true
            }

            AnalyticsLogger.logEvent(
                requireContext(),
                "osv_steering_wheel",
                mapOf("car_name" to car.name)
            )

            // Shows the "banner_play" or "native_play" ad in banner or nativeAdView, as
            // showAdOrFallback decides.
            showAdOrFallback(
                "banner_play",
                "native_play",
                banner,
                nativeAdView
            )
        }
    }

    /**
     * Cancels all three loops and all sounds before the interstitial, then pops this screen in its
     * callback.
     */
    private fun onBackClicked() {
        AnalyticsLogger.logEvent(
            requireContext(),
            "click_back_steering_wheel",
            mapOf("car_name" to car.name)
        )
        stopSpeedUpdates()
        fuelHandler.removeCallbacksAndMessages(null)
        hornHandler.removeCallbacksAndMessages(null)
        soundPlayer.stopAllSounds()
        showInterstitial("full_back_category_2") {
            findNavController().popBackStack()
        }
    }

    /**
     * Most controls check for "stop" first; if the state is "stop" they only re-show the key hint
     * and return, so the key must be turned before they work. The settings button and the key skip
     * this check.
     */
    fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_setting -> {
                AnalyticsLogger.logEvent(requireContext(), "click_setting_steering")
                navigate(R.id.settingFragment, null)
            }

            R.id.iv_key -> with(binding!!) {
                AnalyticsLogger.logEvent(requireContext(), "click_start_smart_key")
                lottieOpenKey.isVisible = false
                soundPlayer.playSound(SoundManager.KEY)
                // Turning the key on gives "open"; turning it off gives "stop", which cancels both
                // loops through the observer.
                ivKey.isActivated = !ivKey.isActivated
                if (ivKey.isActivated) {
                    ivKey.setImageWithProgress(
                        car.carDriving?.imageSmartKeyOn ?: "",
                        null
                    )
                    carViewModel.stateLiveData.value = "open"
                } else {
                    ivKey.setImageWithProgress(
                        car.carDriving?.imageSmartKeyOff ?: "",
                        null
                    )
                    carViewModel.stateLiveData.value = "stop"
                }
            }

            R.id.iv_air_bag -> {
                AnalyticsLogger.logEvent(requireContext(), "click_air_bag")
                if (carViewModel.stateLiveData.value == "stop") {
                    binding!!.lottieOpenKey.isVisible = true
                    return
                }
                // Sets "open", which stops both loops and zeroes the gauge, before opening
                // actionFragment with a "toFrom" value naming the source.
                carViewModel.stateLiveData.value = "open"
                val bundle = Bundle()
                bundle.putString("toFrom", "air_bag")
                navigate(R.id.actionFragment, bundle)
            }

            R.id.iv_alert -> {
                AnalyticsLogger.logEvent(requireContext(), "click_police_sound")
                if (carViewModel.stateLiveData.value == "stop") {
                    binding!!.lottieOpenKey.isVisible = true
                    return
                }
                carViewModel.stateLiveData.value = "open"
                val bundle = Bundle()
                bundle.putString("toFrom", "police")
                navigate(R.id.actionFragment, bundle)
            }

            R.id.iv_head_light -> with(binding!!) {
                AnalyticsLogger.logEvent(requireContext(), "click_light")
                if (carViewModel.stateLiveData.value == "stop") {
                    lottieOpenKey.isVisible = true
                    return
                }
                ivHeadLight.isActivated = !ivHeadLight.isActivated
                lightController.setTorch(ivHeadLight.isActivated)
            }

            R.id.iv_warning -> with(binding!!) {
                AnalyticsLogger.logEvent(requireContext(), "click_warning")
                if (carViewModel.stateLiveData.value == "stop") {
                    lottieOpenKey.isVisible = true
                    return
                }

                // The hazard toggle shows both signs and makes btnTurnSignal unclickable while on;
                // turning it off hides both signs and stops only the signal sound.
                ivWarning.isActivated = !ivWarning.isActivated
                ivTurnSignLeft.visibility = if (ivWarning.isActivated) View.VISIBLE else View.GONE
                ivTurnSignRight.visibility = if (ivWarning.isActivated) View.VISIBLE else View.GONE
                btnTurnSignal.isClickable = !ivWarning.isActivated
                if (ivWarning.isActivated) {
                    btnTurnSignal.isActivated = false
                }

                if (ivWarning.isActivated) {
                    setTurnSignal("both")
                } else {
                    soundPlayer.stopSound(SoundManager.SIGNAL)
                }
            }

            R.id.iv_start_engine -> with(binding!!) {
                AnalyticsLogger.logEvent(requireContext(), "click_start_engine")
                if (carViewModel.stateLiveData.value == "stop") {
                    lottieOpenKey.isVisible = true
                    return
                }

                // With an empty tank, the start button goes straight to the fuel-out screen
                // instead of toggling.
                if (fuelLevel <= 0) {
                    navigateToFuelOut()
                    return
                }

                lottieStartCar.visibility = View.GONE
                // Start toggles between "start" (engine on) and "open" (key on, engine off).
                ivStartEngine.isActivated = !ivStartEngine.isActivated
                if (ivStartEngine.isActivated) {
                    ivStartEngine.setImageWithProgress(car.carDriving?.imageStartOn.orEmpty(), null)
                    carViewModel.stateLiveData.value = "start"
                } else {
                    ivStartEngine.setImageWithProgress(car.carDriving?.imageStartOff.orEmpty(), null)
                    carViewModel.stateLiveData.value = "open"
                }
            }

            R.id.btn_turn_wiper -> with(binding!!) {
                if (carViewModel.stateLiveData.value == "stop") {
                    lottieOpenKey.isVisible = true
                    return
                }
                // Unlike the other guarded controls, the wiper event is logged only after the
                // "stop" check passes.
                AnalyticsLogger.logEvent(requireContext(), "click_wiper")
                btnTurnWiper.isActivated = !btnTurnWiper.isActivated
                if (btnTurnWiper.isActivated) {
                    soundPlayer.playSound(SoundManager.WIPER)
                    ivUmbrellaWiper.isVisible = true
                } else {
                    soundPlayer.stopSound(SoundManager.WIPER)
                    ivUmbrellaWiper.isVisible = false
                }
            }

            R.id.horn -> with(binding!!) {
                AnalyticsLogger.logEvent(requireContext(), "click_press_horn")
                if (carViewModel.stateLiveData.value == "stop") {
                    lottieOpenKey.isVisible = true
                    return
                }
                ivSteeringWheel.isActivated = true
                ivSteeringWheel.setImageWithProgress(
                    car.carDriving?.steeringWheelOn.orEmpty(),
                    null
                )
                soundPlayer.playSound(SoundManager.HORN)
                // After 1000 ms the wheel returns to its off image; binding?. skips this if the
                // view is gone, and onBackClicked and onPause cancel the pending restore.
                hornHandler.postDelayed({
                    binding?.ivSteeringWheel?.setImageWithProgress(
                        car.carDriving?.steeringWheelOff.orEmpty(),
                        null
                    )
                }, 1000)
            }
        }
    }

    /**
     * Returns every control to its idle look and stops all sounds immediately; used when the fuel
     * runs out and in onPause. It leaves the key and the state untouched.
     */
    fun resetControls() {
        with(binding!!) {
            tvShowWarning.isVisible = false
            ivWarningOutGasFull.isVisible = false
            lottieStartCar.isVisible = false

            soundPlayer.stopAllSoundsImmediate()
            btnTurnSignal.isActivated = false
            btnTurnWiper.isActivated = false
            ivWarning.isActivated = false
            ivHeadLight.isActivated = false
            lightController.setTorch(false)
            ivStartEngine.isActivated = false
            ivStartEngine.setImageWithProgress(car.carDriving?.imageStartOff ?: "", null)
            ivTurnSignRight.visibility = View.GONE
            ivTurnSignLeft.visibility = View.GONE
            ivAccelerator.isActivated = false
            ivBrake.isActivated = false
        }
    }

    /**
     * Shows and animates the turn signal: "left", "right", or both sides for any other value,
     * then plays the signal sound.
     */
    private fun setTurnSignal(turnSignalValue: String) {
        when {
            turnSignalValue == "left" -> {
                binding!!.ivTurnSignLeft.visibility = View.VISIBLE
                binding!!.ivTurnSignRight.visibility = View.GONE
                // The left side reuses the right-turn animation, rotated by 180 degrees.
                binding!!.ivTurnSignLeft.apply {
                    setAnimation(R.raw.turn_signal_right)
                    playAnimation()
                    repeatCount = ValueAnimator.INFINITE
                    rotation = 180f
                }
            }

            turnSignalValue == "right" -> {
                binding!!.ivTurnSignRight.visibility = View.VISIBLE
                binding!!.ivTurnSignLeft.visibility = View.GONE
                binding!!.ivTurnSignRight.apply {
                    setAnimation(R.raw.turn_signal_right)
                    playAnimation()
                    repeatCount = ValueAnimator.INFINITE
                }
            }

            else -> {
                // This branch animates both sides but leaves their visibility as it was.
                binding!!.ivTurnSignRight.apply {
                    setAnimation(R.raw.turn_signal_right)
                    playAnimation()
                    repeatCount = ValueAnimator.INFINITE
                }
                binding!!.ivTurnSignLeft.apply {
                    setAnimation(R.raw.turn_signal_right)
                    playAnimation()
                    repeatCount = ValueAnimator.INFINITE
                    rotation = 180f
                }
            }
        }
        soundPlayer.playSound(SoundManager.SIGNAL)
    }

    /**
     * Saves fuelLevel under car.id before leaving, so the level is kept for this car.
     */
    private fun navigateToFuelOut() {
        carViewModel.saveCarGas(CarGas(car.id, fuelLevel))
        navigate(R.id.fuelOutFragment, FuelOutFragmentArgs(car).toBundle())
    }

    /**
     * Releases the sound player before the fragment itself is destroyed.
     */
    override fun onDestroy() {
        soundPlayer.clear()
        super.onDestroy()
    }

    /**
     * Leaving the screen saves the fuel, sets "stop" and cancels all loops, sounds and the pending
     * horn restore, so no runnable is left posted on the main thread.
     */
    override fun onPause() {
        super.onPause()
        resetControls()
        carViewModel.stateLiveData.value = "stop"
        carViewModel.saveCarGas(CarGas(car.id, fuelLevel))
        soundPlayer.stopAllSounds()
        stopSpeedUpdates()
        fuelHandler.removeCallbacksAndMessages(null)
        hornHandler.removeCallbacksAndMessages(null)
    }
}
