/*
 * Runs one level of a sound quiz: the shared view model loads the level's questions, and each
 * question shows three cars with images and names, plays a remote sound and gives a 10-second
 * answer window. The answer window follows a 3-second intro countdown on the first question only.
 * Tapping A, B or C arms Check, and Check or a timeout submits the answer and opens a result
 * dialog. That dialog moves to the next question, or after the last one opens the level result.
 * ScreenState.currentTimer holds whichever timer is running so submit, the exit dialog and onPause
 * can cancel it, while isFinished stops a question from being submitted or restarted twice.
 */
package com.car.sound.engines.simulator.driving.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import ui.ScreenState
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import analytics.AnalyticsLogger
import app.controls.LevelCheckFragmentArgs
import app.controls.QuestionRacerTestFragmentArgs
import ui.BaseFragment
import app.databinding.QuestionRacerTestBinding
import app.dialog.ExitGameDialog
import app.dialog.ResultQuestionDialog
import app.engine.CountdownTimer
import app.engine.DebouncedClickListener
import app.engine.MediaPlayerHelper
import app.ext.loadImageWithProgress
import app.ext.loadImageWithSize
import app.ext.onBackPressed
import app.viewmodel.LevelTestViewModel
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.QuestionRacer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class QuestionRacerTestFragment : BaseFragment<QuestionRacerTestBinding>() {

    /**
     * Scoped to the activity; the questions requested by loadQuestions arrive through uiState in
     * setupObservers, not as a return value.
     */
    private val viewModel: LevelTestViewModel by activityViewModel()
    private val soundPlayer: MediaPlayerHelper by inject()
    /**
     * Created anew in each setupViews call and only ever stopped and released here; the question
     * sound goes through soundPlayer.
     */
    private var localSoundPlayer: MediaPlayerHelper? = null
    private val args by navArgs<QuestionRacerTestFragmentArgs>()

    /**
     * Bundle.getInt yields 0 for a missing key, so a missing level gives 0 and the image
     * when-block below matches no branch.
     */
    private val level by lazy { arguments?.getInt("level") ?: DEFAULT_START_INDEX }
    private var questions = emptyList<QuestionRacer>()
    /**
     * Advanced only in the result dialog's onNext, and kept across pause so onResume reshows the
     * same question.
     */
    private var questionIndex = DEFAULT_START_INDEX
    /**
     * Compared with the question's rightAnswer in submitAnswer; the timeout path can also set 4.
     */
    private var selectedAnswer = 0  // 0: chưa chọn, 1: A, 2: B, 3: C

    /**
     * Passed on as the dialog score and, after the last question, to the level result arguments.
     */
    private var correctCount = 0
    private var wasPaused = false
    /**
     * Set when a question is submitted or the exit dialog opens, and cleared only in
     * startAnswerTimer; it gates the timer's auto-submit and the restart in onResume.
     */
    private var isFinished = false

    companion object {
        private const val DEFAULT_START_INDEX = 0
    }

    override fun setupViews() {
        super.setupViews()
        localSoundPlayer = MediaPlayerHelper(requireContext())

        binding.toolBar.toolbarTitle.text = getString(R.string.text_level, level)
        binding.toolBar.backButton.setOnClickListener {
            showFinishDialog()
        }
        // Both back paths go through showFinishDialog, which stops timers and sound before asking.
        onBackPressed {
            showFinishDialog()
        }
        binding.toolBar.ivAvatar.isVisible = true

        viewModel.loadQuestions(level = level)
        // Only levels 1 to 5 have a hidden-car image; any other level leaves ivSound unchanged.
        when (level) {
            1 -> binding.ivSound.loadImageWithSize(R.drawable.hidden_car_level_1)

            2 -> binding.ivSound.loadImageWithSize(R.drawable.hidden_car_level_2)

            3 -> binding.ivSound.loadImageWithSize(R.drawable.hidden_car_level_3)

            4 -> binding.ivSound.loadImageWithSize(R.drawable.hidden_car_level_4)

            5 -> binding.ivSound.loadImageWithSize(R.drawable.hidden_car_level_5)
        }
        // Stays muted until the sound icon is tapped and onAnswerClick swaps it to the play icon.
        binding.ivSoundPlay.loadImageWithSize(R.drawable.ic_sound_mute)
        binding.ivBackground.loadImageWithSize(R.drawable.bg_item_question)
        binding.ivBackgroundB.loadImageWithSize(R.drawable.bg_item_question)
        binding.ivBackgroundC.loadImageWithSize(R.drawable.bg_item_question)

        binding.btnAnswerA.setOnClickListener {
            onAnswerClick(it)
        }

        binding.btnAnswerB.setOnClickListener {
            onAnswerClick(it)
        }

        binding.btnAnswerC.setOnClickListener {
            onAnswerClick(it)
        }

        // Check is activated only after an answer is picked, so taps on an inactive button do
        // nothing.
        binding.btnCheck.setOnClickListener(DebouncedClickListener {
            if (binding.btnCheck.isActivated) {
                submitAnswer()
            }
        })
        binding.ivSound.setOnClickListener {
            onAnswerClick(it)
        }

        soundPlayer.isLooping = false

    }

    fun showFinishDialog() {
        // Cancels whichever timer ScreenState.currentTimer holds now, either the 3-second intro or the
        // 10-second answer timer.
        ScreenState.currentTimer?.cancel()
        soundPlayer.stop()
        soundPlayer.release()
        localSoundPlayer?.stop()
        localSoundPlayer?.release()
        isFinished = true

        val dialog = ExitGameDialog(
            onYes = {
                findNavController().navigate(R.id.homeFragment)
            },
            onNo = {}
        )
        // If No is chosen, the timer stays cancelled, and because isFinished is true, onResume
        // does not restart the question either.
        dialog.show(childFragmentManager, null)
    }


    fun submitAnswer() {
        AnalyticsLogger.logEvent(
            requireContext(),
            "click_check",
            mapOf("question_no" to getString(R.string.question_of_level, level, questionIndex + 1))
        )
        _binding?.apply {
            progressTime.progress = 100
            tvCountDownTimeAnswer.text = getString(R.string.time_count_down, 10)
        }

        // Cancelling here keeps a still-running answer timer from reaching onFinish and submitting
        // the same question again.
        ScreenState.currentTimer?.cancel()
        soundPlayer.stop()
        soundPlayer.release()
        localSoundPlayer?.stop()
        localSoundPlayer?.release()

        // Returns only after the timer and sound are already stopped.
        if (questionIndex >= questions.size) return

        // Check if answer is correct
        val isCorrect = selectedAnswer == questions[questionIndex].rightAnswer
        if (isCorrect) {
            correctCount++
        }

        // Get correct answer
        val correctAnswer = questions[questionIndex].listAnswer.find {
            it.id == questions[questionIndex].rightAnswer
        }
        // Set before the dialog opens, so a pause and resume while it is showing does not restart
        // the question underneath it.
        isFinished = true

        // Show result dialog
        val resultDialog = ResultQuestionDialog(
            answer = correctAnswer
                ?: questions[questionIndex].listAnswer[questionIndex],
            score = correctCount,
            maxScore = questions.size,
            correct = isCorrect,
            showLevelResult = questionIndex >= questions.size - 1,
            questionNo = getString(R.string.question_of_level, level, questionIndex + 1),
            onNext = {
                questionIndex += 1
                if (questionIndex < questions.size) {
                    // The intro overlay is hidden by now, so showQuestion loads the sound and
                    // starts the answer timer at once.
                    showQuestion(questions[questionIndex])
                } else {
                    // After the last question the level's result opens; the questions and the
                    // start screen leave the back stack, as the result's Next opens a new start.
                    findNavController().navigate(
                        R.id.levelCheckFragment,
                        LevelCheckFragmentArgs(correctCount, level, questions.size).toBundle(),
                        navOptions { popUpTo(R.id.racerLevelFragment) { inclusive = true } }
                    )
                }
            }
        )
        resultDialog.show(childFragmentManager, null)
    }


    /**
     * Choosing one answer deactivates the other two and mirrors the choice onto Check; a null view
     * matches no branch.
     */
    fun onAnswerClick(view: View?) {

        when (view?.id) {
            R.id.iv_sound -> {
                // Plays only when nothing is playing; the icon is switched to play and is not
                // switched back here.
                if (!soundPlayer.isPlaying()) {
                    binding.ivSoundPlay.loadImageWithSize(R.drawable.ic_sound_play)
                    soundPlayer.play(callback = {})
                }
            }

            R.id.btn_check -> {
                if (binding.btnCheck.isActivated) {
                    submitAnswer()
                }
            }

            R.id.btn_answer_a -> {
                selectedAnswer = 1
                binding.apply {
                    btnAnswerA.isActivated = true
                    btnAnswerB.isActivated = false
                    btnAnswerC.isActivated = false
                    btnCheck.isActivated = btnAnswerA.isActivated
                }
            }

            R.id.btn_answer_b -> {
                selectedAnswer = 2
                binding.apply {
                    btnAnswerB.isActivated = true
                    btnAnswerA.isActivated = false
                    btnAnswerC.isActivated = false
                    btnCheck.isActivated = btnAnswerB.isActivated
                }
            }

            R.id.btn_answer_c -> {
                selectedAnswer = 3
                binding.apply {
                    btnAnswerC.isActivated = true
                    btnAnswerB.isActivated = false
                    btnAnswerA.isActivated = false
                    btnCheck.isActivated = btnAnswerC.isActivated
                }
            }
        }
    }

    override fun setupObservers() {
        viewModel.apply {
            // Each emission replaces the list and shows the question at the current index, so a
            // repeated emission restarts that question's timer.
            uiState.observe(viewLifecycleOwner) { data ->
                questions = data
                questions.run {
                    if (isNotEmpty()) {
                        showQuestion(this[questionIndex])
                    }
                }
            }
            actions.observe(viewLifecycleOwner) { }
        }
    }

    fun showQuestion(question: QuestionRacer) {
        AnalyticsLogger.logEvent(
            requireContext(),
            "osv_level_question",
            mapOf("question_no" to getString(R.string.question_of_level, level, questionIndex + 1))
        )
        // Clearing the pick and all three buttons leaves Check inactive until a new answer is
        // chosen.
        selectedAnswer = 0
        binding.apply {
            btnAnswerA.isActivated = false
            btnAnswerB.isActivated = false
            btnAnswerC.isActivated = false
            btnCheck.isActivated = btnAnswerC.isActivated
        }

        binding.tvNumberQuestion.text = getString(R.string.format_number_question, questionIndex + 1)

        // Resets the bar and label to a full 10 seconds before any timer ticks.
        binding.progressTime.progress = 100
        binding.tvCountDownTimeAnswer.text = getString(R.string.time_count_down, 10)

        // The intro overlay is hidden when it finishes, so later calls take the else branch: the
        // sound loads right away and the answer countdown starts at once.
        if (binding.cstCountDownStart.isVisible) {
            // The label shows seconds + 1, so a tick that reports 0 seconds displays 1.
            val startTimer = CountdownTimer(
                3000, onTickCallback = { _, seconds ->
                    binding.tvTimeCountDownStart.text =
                        getString(R.string.format_time_count_down_start, seconds + 1)
                },
                onFinishCallback = {
                    soundPlayer.loadRemoteSound(question.soundQuest, {}, onComplete = {})
                    binding.cstCountDownStart.isVisible = false
                    startAnswerTimer()
                })
            // Stored in the shared slot so exit, submit and onPause can cancel the intro as well.
            ScreenState.currentTimer = startTimer
            startTimer.start()

        } else {
            soundPlayer.loadRemoteSound(question.soundQuest, {}, onComplete = {})
            startAnswerTimer()
        }


        // Each question needs at least three answers; a shorter list throws here, after the timers
        // have started.
        val answerA = question.listAnswer[0]
        val answerB = question.listAnswer[1]
        val answerC = question.listAnswer[2]
        binding.ivCar.loadImageWithProgress(
            answerA.imageCarTest,
            binding.progressCircular
        )
        binding.ivCarB.loadImageWithProgress(
            answerB.imageCarTest,
            binding.progressCircularB
        )
        binding.ivCarC.loadImageWithProgress(
            answerC.imageCarTest,
            binding.progressCircularC
        )

        binding.tvNameCompany.text = answerA.nameCompany
        binding.tvNameCompanyB.text = answerB.nameCompany
        binding.tvNameCompanyC.text = answerC.nameCompany

        binding.tvNameCar.text = answerA.nameCar
        binding.tvNameCarB.text = answerB.nameCar
        binding.tvNameCarC.text = answerC.nameCar
    }


    /** The 10-second answer timer; when it runs out, the answer (none counts as wrong) is submitted. */
    private fun startAnswerTimer() {
        // Clearing the flag re-enables auto-submit on timeout and the restart in onResume.
        isFinished = false
        ScreenState.currentTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Cập nhật tvCountDownTimeAnswer: 10, 9, ..., 1
                val secondsAnswer = millisUntilFinished / 1000
                binding.tvCountDownTimeAnswer.text =
                    getString(R.string.time_count_down, secondsAnswer.toInt())

                // Cập nhật progressTime: 100 → 90 → ... → 0
                val progressAnswer = (millisUntilFinished.toFloat() / 10000L * 100).toInt()
                binding.progressTime.progress = progressAnswer
            }

            override fun onFinish() {
                // Once a question is submitted or the exit dialog is open, reaching zero does
                // nothing.
                if (!isFinished) {
                    // Tự động submit khi hết giờ
                    if (selectedAnswer == 0) {
                        // Nếu chưa chọn đáp án, tự động chọn đáp án D (wrong answer)
                        selectedAnswer = 4 // Giả sử đây là đáp án sai
                    }
                    submitAnswer()
                }
            }
        }.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container and stored in _binding, which the binding accessor and
        // the null-safe block in submitAnswer read.
        _binding = QuestionRacerTestBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Cancelling here means time spent in the background is not counted against the answer.
     */
    override fun onPause() {
        super.onPause()
        // Hủy CountDownTimer
        ScreenState.currentTimer?.cancel()
        // Dừng MediaPlayer
        soundPlayer.stop()
        soundPlayer.release()
        localSoundPlayer?.stop()
        localSoundPlayer?.release()
        // Đánh dấu rằng game đã bị pause
        wasPaused = true
    }

    override fun onResume() {
        super.onResume()
        // Nếu trước đó bị pause và chưa kết thúc câu hỏi, tiếp tục
        if (wasPaused && !isFinished) {
            wasPaused = false
            if (questions.isNotEmpty() && questionIndex < questions.size) {
                showQuestion(questions[questionIndex])
            }
        }
    }
}
