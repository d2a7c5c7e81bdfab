/*
 * Room data access for the motor_custom table: reading every saved row, and saving one.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.car.sound.engines.simulator.driving.data.model.MotorCustom

@Dao
interface MotorCustomDao {
    @Query("SELECT * FROM motor_custom")
    fun getAllCustom(): List<MotorCustom>

    /**
     * A clashing row is overwritten, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveCustom(custom: MotorCustom)
}
