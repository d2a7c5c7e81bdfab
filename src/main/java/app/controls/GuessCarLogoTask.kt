/*
 * Runs one of three actions on the guess car and logo quiz screen, chosen by mode: 0 loads a
 * question, 1 gives a hint and redraws the current question, and any other mode pops the back
 * stack to the ready screen. As a Runnable, it can be posted to run later on a handler's thread.
 */
package app.controls

import android.view.View
import app.databinding.FragmentGuessCarLogoBinding
import app.ext.popBackStack
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.ui.fragment.QuestionGuessCarAndLogoFragment

class GuessCarLogoTask(private val fragment: QuestionGuessCarAndLogoFragment, private val mode: Int) :
    Runnable {
    override fun run() {
        when(mode){
            0 -> {
                fragment.apply {
                    loadQuestion()
                }
            }
            1 -> {
                if(fragment.question.typeQuestion != 0){
                    // For text answers, the first answer that is neither selected nor already
                    // hinted becomes the hint, and the loop stops after one; if none is left, no
                    // hint is added. The loop is bounded by answerViews but indexes answers, so
                    // answers must be at least as long.
                    for(i in 0 until fragment.answerViews.size){
                        if(!fragment.answers[i].isSelected && !fragment.answers[i].isHint){
                            fragment.answers[i].isHint = true
                            fragment.answerAdapter.submitList(fragment.answers)
                            fragment.answerAdapter.notifyItemChanged(i)
                            break
                        }
                    }
                }else{
                    // Keep the right answer and one random wrong logo, hide the rest
                    val logos = arrayListOf(
                        1,2,3,4
                    ).apply {
                        // Example: with rightAnswer 3 the list becomes [1, 2, 4]; if random() then
                        // picks 2, logos 1 and 4 are hidden. Integer values are removed here, not
                        // indexes.
                        remove(fragment.question.rightAnswer)
                        remove(
                            random()
                        )
                    }

                    for(index in logos){
                        when(index){
                            1 -> {
                                (fragment.binding as FragmentGuessCarLogoBinding).logo1.visibility = View.INVISIBLE
                            }
                            2 -> {
                                (fragment.binding as FragmentGuessCarLogoBinding).logo2.visibility = View.INVISIBLE
                            }
                            3 -> {
                                (fragment.binding as FragmentGuessCarLogoBinding).logo3.visibility = View.INVISIBLE
                            }
                            4 -> {
                                (fragment.binding as FragmentGuessCarLogoBinding).logo4.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
                fragment.showQuestion(fragment.questionIndex)
            }
            else -> {
                fragment.apply {
                    popBackStack(R.id.readyPlayGuessCarAndLogoFragment)
                }
            }
        }
    }
}
