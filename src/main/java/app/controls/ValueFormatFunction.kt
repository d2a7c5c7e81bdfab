/*
 * Serves as a two-argument callback whose behaviour depends on mode. Mode 0 shows a countdown on
 * the racer quiz screen and returns Unit; any other mode formats a gauge value as text.
 */
package app.controls

import app.databinding.QuestionRacerTestBinding
import app.gauge.Gauge
import com.car.sound.engines.simulator.driving.ui.fragment.QuestionRacerTestFragment

class ValueFormatFunction(private val owner: Any?, private val mode: Int): (Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any): Any {
        when(mode){
            0 -> {
                p1 as Long
                val timeLeft = p2 as Long
                (owner as QuestionRacerTestFragment).apply {
                    (binding as QuestionRacerTestBinding?)?.timerText?.text = (timeLeft + 1).toString()
                }
                return Unit
            }
            else -> {
                p1 as Int
                val value = p2 as Float
                return (owner as Gauge).run{
                    // Uses one decimal in the gauge's locale: 72.46 gives '72.5', or '72,5' where
                    // the comma is the decimal sign.
                    return@run String.format(
                        locale,
                        "%.1f",
                        value
                    )
                }
            }
        }
    }
}
