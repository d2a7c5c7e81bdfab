/*
 * Acts as one function object whose behaviour is fixed by the kind given at construction. Each
 * branch casts target to one screen or helper type and value to the payload that screen expects,
 * then pushes that payload into views, adapters or view models. Kinds 0 to 10 work by side effects
 * and return Unit; every other kind treats target as a LocaleFormatter and returns the Int value
 * as text. The creator must pair each kind with the matching target and payload type: a wrong type
 * fails at the cast, and a null passed to a non-null cast throws.
 */
package app.callback

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.Car
import com.car.sound.engines.simulator.driving.data.model.CarGas
import com.car.sound.engines.simulator.driving.data.model.EngineSirenSound
import com.car.sound.engines.simulator.driving.data.model.MotorCustom
import com.car.sound.engines.simulator.driving.data.model.QuestionGuessCarAndLogo
import com.car.sound.engines.simulator.driving.data.model.Racer
import com.car.sound.engines.simulator.driving.data.model.WordAnswer
import com.car.sound.engines.simulator.driving.ui.fragment.CarDetailFragmentV2
import com.car.sound.engines.simulator.driving.ui.fragment.CertificateFragment
import com.car.sound.engines.simulator.driving.ui.fragment.DriveCarFragment
import com.car.sound.engines.simulator.driving.ui.fragment.DriveMotorFragment
import com.car.sound.engines.simulator.driving.ui.fragment.EngineSirenDetailFragment
import com.car.sound.engines.simulator.driving.ui.fragment.EngineSirenDetailFragment.SoundErrorCallback
import com.car.sound.engines.simulator.driving.ui.fragment.EngineSirenDetailFragment.SoundReadyCallback
import com.car.sound.engines.simulator.driving.ui.fragment.EngineSirenListCategoryFragment
import com.car.sound.engines.simulator.driving.ui.fragment.FuelOutFragment
import com.car.sound.engines.simulator.driving.ui.fragment.LevelCheckFragment
import com.car.sound.engines.simulator.driving.ui.fragment.QuestionGuessCarAndLogoFragment
import app.dialog.BackgroundPickerDialog
import app.dialog.LevelUpGuessDialog
import ext.loadImageWithProgress
import ext.loadImageWithSize
import ext.loadShapeableImage
import ext.navigate
import formatting.LocaleFormatter
import pager.CarPageListener

// Generated-style handler: dispatches on an integer kind and casts value+target accordingly.
class ResultHandler(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // Runs any pending action and then clears it, as CompleteListener does, so if both
                // callbacks serve the same runner, whichever fires first runs the action and the
                // other finds null.
                val it = target as DeferredRunner
                val ready = value as Boolean?
                it.pendingAction?.run()
                it.pendingAction = null
                Unit
            }
            1 -> {
                // Null or empty lists are forwarded unchanged, unlike kind 7, which ignores them.
                val it = target as BackgroundPickerDialog
                val backgrounds = value as List<*>?
                it.adapter.submitList(backgrounds)
                Unit
            }
            2 -> {
                val it = target as CarDetailFragmentV2
                val carList = value as List<Car>?
                if (!carList.isNullOrEmpty()) {
                    // Clearing before addAll replaces the list, so repeated emissions do not
                    // duplicate cars.
                    it.cars.clear()
                    it.cars.addAll(carList)
                    it.carAdapter.submitList(it.cars)

                    val carPositionCallback = CarPageListener()
                    it.binding.pager.attach(it.binding.carousel, carPositionCallback)
                    // Passing false jumps straight to the current car's page instead of scrolling
                    // to it.
                    it.binding.carousel.setCurrentItem(it.cars.indexOf(it.currentCar()), false)

                    val currentPosition = it.cars.indexOf(it.currentCar())
                    // The counter is one-based: the third of 7 cars has index 2 and shows
                    // arguments 3 and 7; a current car missing from the list gives index -1, so
                    // the counter shows 0.
                    it.binding.carCountText.text = it.getString(R.string.number_car, currentPosition + 1, it.cars.size)
                }
                Unit
            }
            3 -> {
                val it = target as CertificateFragment
                val racer = value as Racer
                it.binding.racerName.text = racer.name
                // A "default" avatar loads from its image field; any other location loads from its
                // uri, and a null uri becomes an empty string.
                if (racer.racerAvatar.dataLocation == "default") {
                    it.binding.ivRacer.loadImageWithSize(racer.racerAvatar.image)
                } else {
                    it.binding.ivRacer.loadShapeableImage(racer.racerAvatar.uri.orEmpty())
                }
                it.racer = racer
                // The screen keeps the racer as received while the view model is given a copy one
                // level higher, e.g. a level-3 racer is saved at level 4.
                it.certificateViewModel.update(racer.copy(level = racer.level + 1))
                Unit
            }
            4 -> {
                val it = target as DriveCarFragment
                val car = value as CarGas?
                if (car != null) {
                    // Nothing changes on a null payload; gas is stored first, then 0 or less opens
                    // the fuel-out screen instead of updating the gauge, e.g. gas 0 navigates and
                    // gas 25 sets the gauge to 25.
                    it.fuelLevel = car.gas
                    if (it.fuelLevel <= 0) {
                        it.navigateToFuelOut()
                    } else {
                        it.binding.gauge.setProgress(it.fuelLevel)
                    }
                }
                Unit
            }
            5 -> {
                val it = target as DriveMotorFragment
                val motorCustom = value as MotorCustom?
                if (motorCustom != null) {
                    // An empty background keeps the current video; only a non-empty name replaces
                    // videoFileName and calls prepareVideo.
                    if (motorCustom.background.isNotEmpty()) {
                        it.videoFileName = motorCustom.background
                        it.prepareVideo()
                    }
                    // Uses the same threshold as kind 4: 0 or less opens the fuel-out screen,
                    // otherwise the gauge shows the remaining value.
                    it.remainingTime = motorCustom.gas
                    if (it.remainingTime <= 0) {
                        it.openFuelOutScreen()
                    } else {
                        it.binding.gauge.setProgress(it.remainingTime)
                    }
                }
                Unit
            }
            6 -> {
                val it = target as EngineSirenDetailFragment
                val sound = value as EngineSirenSound
                // animateScaleUp runs on the selected-sound image only when a sound was already
                // playing and has just been stopped.
                if (it.audioPlayer.isPlaying()) {
                    it.audioPlayer.stop()
                    EngineSirenDetailFragment.animateScaleUp(it.binding.ivSelectedSound)
                }

                // The loading overlay becomes visible before playback starts, and this branch does
                // not hide it again.
                it.binding.flLoading.visibility = View.VISIBLE
                // Clears the button's activated state before the new sound loads.
                if (it.binding.imageButton.isActivated) {
                    it.binding.imageButton.isActivated = false
                }
                it.binding.toolbar.soundName.text = sound.name
                it.binding.ivSelectedSound.loadImageWithProgress(sound.imageUrl, null)
                it.audioPlayer.play(
                    sound.soundUrl,
                    onPrepared = SoundReadyCallback(it),
                    onError = SoundErrorCallback(it)
                )
                Unit
            }
            7 -> {
                val it = target as EngineSirenListCategoryFragment
                val listSounds = value as List<*>?
                if (!listSounds.isNullOrEmpty()) {
                    it.categoryAdapter.submitList(listSounds)
                }
                Unit
            }
            8 -> {
                val it = target as FuelOutFragment
                val isReady = value as Boolean?
                if (isReady == true) {
                    it.finishRefill()
                }
                Unit
            }
            9 -> {
                val it = target as LevelCheckFragment
                val racer = value as Racer
                it.binding.nameText.text = racer.name
                if (racer.racerAvatar.dataLocation == "default") {
                    it.binding.avatarLayout.ivAvatar.loadImageWithSize(racer.racerAvatar.image)
                } else {
                    it.binding.avatarLayout.ivAvatar.loadShapeableImage(racer.racerAvatar.uri.orEmpty())
                }
                // Unlocking needs questionCount of at least 4 and the screen's level at or above
                // the stored racer level. With level 3 and racer.level 2, level 3 is saved and
                // unlockedLevel becomes 4; with questionCount 3, unlockedLevel stays at
                // racer.level.
                it.unlockedLevel = if (it.questionCount >= 4 && it.level >= racer.level) {
                    it.rewardViewModel.update(racer.copy(level = racer.level + 1))
                    it.level + 1
                } else {
                    racer.level
                }
                // Runs after unlockedLevel is assigned, so the icons reflect the new value.
                it.updateLevelIcons()
                Unit
            }
            10 -> {
                val it = target as QuestionGuessCarAndLogoFragment
                val questionGamePicCar = value as QuestionGuessCarAndLogo
                if (it.finished) {
                    // An empty imageQuestion after the first question goes to the victory screen.
                    // Otherwise every index divisible by 5 with victory set opens the level-up
                    // dialog, including index 0, and anything else goes to the result screen with
                    // isVictory and numberQuestion, e.g. index 10 with victory opens the dialog
                    // and index 7 goes to the results.
                    if (questionGamePicCar.imageQuestion.isEmpty() && it.questionIndex != 0) {
                        it.navigate(R.id.victoryGuessCarFragment, null)
                    } else
                    if (it.questionIndex % 5 == 0 && it.victory) {
                        val dialog = LevelUpGuessDialog(it.questionIndex)
                        dialog.show(it.childFragmentManager, null)
                    } else {
                        val bundle = Bundle().apply {
                            putBoolean("isVictory", it.victory)
                            putInt("numberQuestion", it.questionIndex)
                        }
                        it.navigate(R.id.resultGuessCarAndLogoFragment, bundle)
                    }
                } else {
                    it.currentLogo = questionGamePicCar

                    // Questions are grouped five per level: questionIndex 7 shows level 7 / 5 + 1
                    // = 2 and question 7 % 5 + 1 = 3.
                    it.binding.progressTexts.subtitleText.text = it.getString(R.string.text_level, it.questionIndex / 5 + 1)
                    it.binding.questionNumber.text = it.getString(R.string.format_number_question, it.questionIndex % 5 + 1)
                    it.binding.questionGuessText.text = questionGamePicCar.questionGuess
                    it.binding.ivQuestion.loadImageWithProgress(questionGamePicCar.imageQuestion, it.binding.progressIndicator)

                    // typeQuestion 0 shows the four choice buttons; any other value shows the word
                    // lists and the hearts instead.
                    it.binding.rvText.isVisible = questionGamePicCar.typeQuestion != 0
                    it.binding.rvTextAnswer.isVisible = questionGamePicCar.typeQuestion != 0
                    it.binding.btnAnswerA.isVisible = questionGamePicCar.typeQuestion == 0
                    it.binding.btnAnswerB.isVisible = questionGamePicCar.typeQuestion == 0
                    it.binding.btnAnswerC.isVisible = questionGamePicCar.typeQuestion == 0
                    it.binding.btnAnswerD.isVisible = questionGamePicCar.typeQuestion == 0
                    it.binding.lnHeart.isVisible = questionGamePicCar.typeQuestion != 0

                    if (questionGamePicCar.typeQuestion != 0) {
                        it.binding.hintText.text = it.getString(R.string.hint_text)
                        it.binding.answerContainer.setBackgroundColor(ResourcesCompat.getColor(it.resources, R.color.bg_text_list, null))

                        it.textAnswers.clear()
                        it.wordAnswers.clear()
                        // Each word keeps its original position as its WordAnswer index while the
                        // display order is shuffled, e.g. words A, B, C may appear as C, A, B
                        // carrying indices 2, 0, 1.
                        it.wordAnswers = questionGamePicCar.wordAnswer.mapIndexed { index, item -> WordAnswer(index, item, false) }.shuffled()

                        // There is one column per word, so all words share one row; wordAnswer
                        // must be non-empty because GridLayoutManager rejects a span count below
                        // 1.
                        it.binding.rvTextAnswer.layoutManager = GridLayoutManager(it.requireContext(), questionGamePicCar.wordAnswer.size)
                        it.wordAdapter.submitList(it.wordAnswers)

                        // Text slots keep their source order and are not shuffled.
                        for (i in 0 until questionGamePicCar.textAnswer.size) {
                            it.textAnswers.add(WordAnswer(i, questionGamePicCar.textAnswer[i], false))
                        }
                        it.textAdapter.submitList(it.textAnswers)
                    } else {
                        it.binding.hintText.text = it.getString(R.string.filter_half)
                        it.binding.answerContainer.setBackgroundColor(ResourcesCompat.getColor(it.resources, R.color.transparent, null))
                        // Choice questions need at least four listAnswer entries; a shorter list
                        // throws IndexOutOfBoundsException.
                        it.binding.listAnswer0.text = questionGamePicCar.listAnswer[0]
                        it.binding.listAnswer1.text = questionGamePicCar.listAnswer[1]
                        it.binding.listAnswer2.text = questionGamePicCar.listAnswer[2]
                        it.binding.listAnswer3.text = questionGamePicCar.listAnswer[3]
                    }
                    // The 30-second countdown starts only after the question is fully displayed.
                    it.startCountdown(30000L)
                }
                Unit
            }
            else -> {
                // This is the only branch that returns a value other than Unit: the Int is
                // formatted with no decimals in the formatter's locale, e.g. 42 becomes "42".
                val it = target as LocaleFormatter
                val value = value as Int
                "%.0f".format(it.locale, value.toDouble())
            }
        }
    }

}
