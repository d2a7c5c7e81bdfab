/*
 * Builds the guess-the-car question for one overall level index. It parses every level's question
 * set from an AbTestConfig JSON string and picks the set whose level number covers the index in
 * blocks of five. It then takes the matching question and mixes its correct words with random pool
 * words to make 21 answer choices.
 */
package app.content.source

import app.config.AbTestConfig
import app.ui.actions.AnswerPool
import com.car.sound.engines.simulator.driving.data.model.LevelQuestionGuessCarAndLogo
import com.car.sound.engines.simulator.driving.data.model.QuestionGuessCarAndLogo
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.lang.reflect.Type
import java.util.Collections
import java.util.concurrent.Callable

class QuestionLoader(val source: QuestionLevelStoreFactory, val level : Int) :
    Callable<QuestionGuessCarAndLogo> {

    @Throws(IOException::class)
    override fun call(): QuestionGuessCarAndLogo {
        val string =
            AbTestConfig(2).getString("list_question_guess_car_and_logo")
        val questions: List<LevelQuestionGuessCarAndLogo>
        if (string.isEmpty()) {
            questions = emptyList()
        } else {
            val listMyData: Type = Types.newParameterizedType(
                MutableList::class.java, LevelQuestionGuessCarAndLogo::class.java
            )
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val adapter = moshi.adapter<List<LevelQuestionGuessCarAndLogo>>(
                listMyData
            )
            questions = (adapter.fromJson(string) ?: emptyList())
        }
        // five questions per level
        var levelQuestion : LevelQuestionGuessCarAndLogo ?= null
        for (question in questions) {
            // Level numbers start at 1: indexes 0 to 4 map to level 1, and index 7 maps to level
            // 2, since 7 / 5 + 1 = 2.
            if (question.level == level / 5 + 1) {
                levelQuestion = question
                break
            }
        }
        val items: List<QuestionGuessCarAndLogo> = levelQuestion?.question ?: emptyList()
        val myQuest : QuestionGuessCarAndLogo
        if (items.isEmpty()) {
            myQuest = QuestionGuessCarAndLogo.empty()
        } else{
            // Position inside the set: index 7 takes items[2]. The set needs at least level % 5 +
            // 1 entries, or this index is out of bounds.
            myQuest = items[level % 5]
            if (!myQuest.wordAnswer.isEmpty()) {
                // fill the answer choices up to 21 with random entries from the pool
                val answerSelect = ArrayList(myQuest.wordAnswer)
                val pool = AnswerPool.words.toMutableList()
                Collections.shuffle(pool)
                // Takes 21 minus the correct-word count from the shuffled pool, so 5 correct words
                // add 16 pool words; the pool must hold at least that many.
                answerSelect.addAll(pool.subList(0, 21 - answerSelect.size))
                Collections.shuffle(answerSelect)
                // The parsed question object is changed in place, so its textAnswer now holds the
                // shuffled choices that are returned.
                myQuest.textAnswer.clear()
                myQuest.textAnswer.addAll(answerSelect)
            }
        }
        return myQuest

    }
}
