/*
 * Provides Room access to the gas table: read every row, or save one row, replacing any row with
 * the same primary key.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.car.sound.engines.simulator.driving.data.model.CarGas

@Dao
interface GasDao {
    @Query("SELECT * FROM gas")
    fun getAllGas(): List<CarGas>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveGas(gas: CarGas)
}
