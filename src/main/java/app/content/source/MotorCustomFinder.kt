/*
 * Picks the MotorCustom with the finder's id from a list, or builds a default one when none
 * matches.
 */
package app.content.source

import config.AbTestConfig
import com.car.sound.engines.simulator.driving.data.model.MotorCustom

class MotorCustomFinder(val id : Int) : java.util.function.Function<List<MotorCustom>, MotorCustom> {

    override fun apply(
        gases: List<MotorCustom>
    ): MotorCustom {

        for (car in gases) {
            if (car.id == id) {
                return car
            }
        }
        val defaultTime =
            AbTestConfig(2).getLong("ab_time_drive_car")?.toInt() ?: 28
        // Integer division: with no config value, 28 * 1000 / 30 gives 933.
        return MotorCustom(id, (defaultTime * 1000 / 30L).toInt())
    }


}
