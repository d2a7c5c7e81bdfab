/*
 * Holds the questions of the racer-test level being played in LiveData the screen observes;
 * uiState has no value until loadQuestions runs.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.car.sound.engines.simulator.driving.data.local.RacerQuestions
import com.car.sound.engines.simulator.driving.data.model.QuestionRacer

/** The questions of the racer test's level being played. */
class LevelTestViewModel : ViewModel() {
    private val questions = MutableLiveData<List<QuestionRacer>>()
    val uiState: LiveData<List<QuestionRacer>> = questions
    val actions: LiveData<Any> = MutableLiveData()

    /**
     * level must be 1 to 5: ofLevel reads levels[level - 1], so any other value throws
     * IndexOutOfBoundsException.
     */
    fun loadQuestions(level: Int) {
        questions.value = RacerQuestions.ofLevel(level)
    }
}
