/*
 * Routes each observed value to one of eight fragment types, chosen by the kind fixed at
 * construction. Kinds 0 to 6 cover a wallpaper position, a drive action string, a motor background
 * list, a guess-car question, a detail flag, a motor preview list and a racer question list, and
 * any other kind is a start-test mode string. Each branch casts both the target and the value to
 * the types it expects, so pairing a kind with the wrong fragment or value type throws
 * ClassCastException at the first emission. The drive branch coordinates the fragment's sound
 * player, speed and fuel handlers, and its key and background images.
 */
package app.controls

import android.view.View
import app.adapters.CarWallpaperAdapter
import app.config.AbTestConfig
import app.databinding.DriveCarBinding
import app.databinding.QuestionRacerTestBinding
import app.databinding.StartTestBinding
import app.ext.loadGithubImage
import app.ext.loadImageWithProgress
import app.ext.navigate
import app.tasks.HideViewRunnable
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.Car
import com.car.sound.engines.simulator.driving.data.model.MotorBackground
import com.car.sound.engines.simulator.driving.data.model.QuestionGuessCarAndLogo
import com.car.sound.engines.simulator.driving.data.model.QuestionRacer
import com.car.sound.engines.simulator.driving.data.model.SoundManager
import com.car.sound.engines.simulator.driving.ui.fragment.CarDetailWallpaperFragment
import com.car.sound.engines.simulator.driving.ui.fragment.DriveCarFragment
import com.car.sound.engines.simulator.driving.ui.fragment.DriveMotorFragment
import com.car.sound.engines.simulator.driving.ui.fragment.LevelUpGuessCarFragment
import com.car.sound.engines.simulator.driving.ui.fragment.ListCarFragment
import com.car.sound.engines.simulator.driving.ui.fragment.ListMotorFragment
import com.car.sound.engines.simulator.driving.ui.fragment.QuestionRacerTestFragment
import com.car.sound.engines.simulator.driving.ui.fragment.StartTestFragment

/**
 * Shared observer callback; [kind] selects which fragment receives the value and how it is handled.
 */
class FragmentActionHandler(
    private val target: BaseFragment<*>,
    private val kind: Int
) : Function1<Any?, Unit> {
    /**
     * The handler runs once for every emission. It keeps no state of its own, so anything that
     * must persist between emissions is stored on the fragment.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (target as CarDetailWallpaperFragment).also { wallpaperFragment ->
                    (p1 as Int).also { position ->
                        with(CarDetailWallpaperFragment) {
                            // The position indexes the adapter's current list, so a position
                            // outside that list, such as 5 for a 5-item list, throws
                            // IndexOutOfBoundsException.
                            wallpaperFragment.carWallpaper =
                                (wallpaperFragment.wallpaperAdapter.value as CarWallpaperAdapter)
                                    .differ.currentList[position]
                        }
                    }
                }
            }
            1 -> {
                (target as DriveCarFragment).also { carFragment ->
                    (p1 as String?).also { action ->
                        with(DriveCarFragment) {
                            // A null action or an unknown string matches no branch and leaves the
                            // fragment unchanged.
                            when (action) {
                                "open" -> {
                                    // A missing carDriving or image URL falls back to an empty
                                    // string rather than skipping the image load.
                                    loadImageWithProgress(
                                        (carFragment.binding as DriveCarBinding).ivKey,
                                        carFragment.getCar().carDriving?.imageSmartKeyOn ?: "",
                                        null,
                                    )
                                    // Speed updates, pending fuel callbacks and the controls are
                                    // reset before the sounds stop. Together these leave the car
                                    // in the off state that the background image below shows.
                                    carFragment.stopSpeedUpdates()
                                    carFragment.fuelHandler.removeCallbacksAndMessages(null)
                                    carFragment.resetControls()
                                    carFragment.getSoundPlayer().stop(SoundManager.START)
                                    carFragment.getSoundPlayer().stop(SoundManager.GAS)
                                    carFragment.getSoundPlayer().stop(SoundManager.IDLE)
                                    carFragment.getSoundPlayer().stop(SoundManager.BRAKE)
                                    loadImageWithProgress(
                                        (carFragment.binding as DriveCarBinding).background,
                                        carFragment.getCar().carDriving?.backGroundCarOff ?: "",
                                        null,
                                    )
                                }
                                "start" -> {
                                    carFragment.getSoundPlayer().play(SoundManager.START)
                                    // The HideViewRunnable runs 1500 ms after the start sound
                                    // begins. It is posted on speedHandler, so the
                                    // removeCallbacksAndMessages(null) in "open" and "stop" does
                                    // not cancel it.
                                    carFragment.speedHandler.postDelayed(
                                        HideViewRunnable(carFragment, 20),
                                        1500L
                                    )
                                    // Fuel consumption starts immediately. The "open" and "stop"
                                    // branches cancel it by clearing every message on fuelHandler.
                                    carFragment.fuelHandler.post(carFragment.fuelRunnable)
                                    loadImageWithProgress(
                                        (carFragment.binding as DriveCarBinding).background,
                                        carFragment.getCar().carDriving?.backGroundCarOn ?: "",
                                        null,
                                    )
                                }
                                "stop" -> {
                                    // Like "open", this branch stops the engine's sounds; it shows
                                    // the key's off image.
                                    carFragment.getSoundPlayer().stop(SoundManager.START)
                                    // This list of sounds to stop is the same as in "open", so a
                                    // new engine sound added to one branch needs adding to the
                                    // other.
                                    carFragment.getSoundPlayer().stop(SoundManager.GAS)
                                    carFragment.getSoundPlayer().stop(SoundManager.IDLE)
                                    carFragment.getSoundPlayer().stop(SoundManager.BRAKE)
                                    loadImageWithProgress(
                                        (carFragment.binding as DriveCarBinding).ivKey,
                                        carFragment.getCar().carDriving?.imageSmartKeyOff ?: "",
                                        null,
                                    )
                                    // After the sounds and key image, this resets the same speed,
                                    // fuel and control state as "open", then shows the car-off
                                    // background.
                                    carFragment.stopSpeedUpdates()
                                    carFragment.fuelHandler.removeCallbacksAndMessages(null)
                                    carFragment.resetControls()
                                    loadImageWithProgress(
                                        (carFragment.binding as DriveCarBinding).background,
                                        carFragment.getCar().carDriving?.backGroundCarOff ?: "",
                                        null,
                                    )
                                }
                                "gas" -> carFragment.getSoundPlayer().play(SoundManager.GAS)
                                "brake" -> carFragment.getSoundPlayer().play(SoundManager.BRAKE)
                                "idle" -> {
                                    // IDLE itself is not stopped before it is played, so repeated
                                    // "idle" actions call play on IDLE each time.
                                    carFragment.getSoundPlayer().stop(SoundManager.START)
                                    carFragment.getSoundPlayer().stop(SoundManager.GAS)
                                    carFragment.getSoundPlayer().stop(SoundManager.BRAKE)
                                    carFragment.getSoundPlayer().play(SoundManager.IDLE)
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                (target as DriveMotorFragment).also { motorFragment ->
                    (p1 as List<Any>).also { data ->
                        if (motorFragment.videoFileName.isEmpty()) {
                            // The video is set only while videoFileName is empty, so later list
                            // emissions do not replace or re-prepare it. An empty list at that
                            // point throws on data[0].
                            motorFragment.videoFileName = (data[0] as MotorBackground).videoUrl
                            motorFragment.prepareVideo()
                        }
                    }
                }
            }
            // The screen chosen depends on both the question and the fragment's level value.
            3 -> {
                (target as LevelUpGuessCarFragment).also { guessCarFragment ->
                    (p1 as QuestionGuessCarAndLogo).also { question ->
                        with(LevelUpGuessCarFragment) {
                            when {
                                // An empty imageQuestion means victory only when the level value
                                // is not 0. For example, level 3 with an empty image goes to
                                // victory, while level 0 with an empty image still goes to the
                                // question screen.
                                question.imageQuestion.isEmpty() && guessCarFragment.getLevelValue() != 0 -> guessCarFragment.navigate(
                                    R.id.victoryGuessCarFragment,
                                    null
                                )
                                else -> guessCarFragment.navigate(R.id.questionGuessCarAndLogoFragment, null)
                            }
                        }
                    }
                }
            }
            // Only true navigates: false or null does nothing.
            4 -> {
                (target as ListCarFragment).also { carFragment ->
                    (p1 as Boolean?).also { hasDetail ->
                        with(ListCarFragment) {
                            if (hasDetail == true) {
                                // A null flag counts as false and picks the original detail
                                // screen.
                                val carDetailV2 = AbTestConfig(2).getBoolean("ab_detail_car_v2")
                                if (carDetailV2 == true) {
                                    // Both detail screens receive a copy of the selected car with
                                    // isSelected cleared, or Car.empty() when nothing is selected.
                                    // Only the destination and its argument class differ.
                                    val car = carFragment.selectedCar?.copy(isSelected = false) ?: Car.empty()
                                    carFragment.navigate(
                                        R.id.carDetailFragmentV2,
                                        CarDetailFragmentV2Args(car).toBundle()
                                    )
                                } else {
                                    val car = carFragment.selectedCar?.copy(isSelected = false) ?: Car.empty()
                                    carFragment.navigate(
                                        R.id.carDetailFragment,
                                        CarDetailState(car).toBundle()
                                    )
                                }
                            }
                        }
                    }
                }
            }
            5 -> {
                (target as ListMotorFragment).also { motorFragment ->
                    (p1 as List<MotorBackground>).also { items ->
                        with(ListMotorFragment) {
                            // Each preview URL in the list is loaded once per emission, in list
                            // order. An empty list loads nothing.
                            items.forEach { item ->
                                motorFragment.loadGithubImage(item.previewUrl)
                            }
                        }
                    }
                }
            }
            6 -> {
                (target as QuestionRacerTestFragment).also { racerFragment ->
                    (p1 as List<QuestionRacer>).also { questionList ->
                        with(QuestionRacerTestFragment) {
                            // A list is accepted only if questionIndex falls inside it. For
                            // example, with 5 questions, index 4 shows the fifth question, but
                            // index 5 leaves the screen and the stored questions unchanged.
                            if (questionList.isNotEmpty() && racerFragment.questionIndex < questionList.size) {
                                racerFragment.questions = questionList
                                // The questions are stored before showQuestion is called, so the
                                // fragment's later steps read the same list that is shown.
                                racerFragment.showQuestion(questionList[racerFragment.questionIndex])
                                (racerFragment.binding as QuestionRacerTestBinding).tvTotalQuestion.setText(
                                    racerFragment.questions.size.toString()
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                (target as StartTestFragment).also { startFragment ->
                    (p1 as String?).also { type ->
                        with(StartTestFragment) {
                            // The two modes are mirror images of each other: "create" shows
                            // cstCreate and hides the racer panel and avatar, while "racer" does
                            // the reverse. Any other value, including null, changes nothing.
                            when (type) {
                                "create" -> {
                                    (startFragment.binding as StartTestBinding).cstCreate.visibility = View.VISIBLE
                                    (startFragment.binding as StartTestBinding).cstRacer.visibility = View.GONE
                                    (startFragment.binding as StartTestBinding).layoutAvatar.ivAvatar.visibility = View.GONE
                                }
                                "racer" -> {
                                    (startFragment.binding as StartTestBinding).layoutAvatar.ivAvatar.visibility = View.VISIBLE
                                    (startFragment.binding as StartTestBinding).cstCreate.visibility = View.GONE
                                    (startFragment.binding as StartTestBinding).cstRacer.visibility = View.VISIBLE
                                    // Racer info is filled in only after the racer views are made
                                    // visible.
                                    startFragment.showRacerInfo()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
