package com.car.sound.engines.simulator.driving.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** The fuel left in a car, in 30 ms drive ticks (table gas). */
@Entity(tableName = "gas")
data class CarGas(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "gas") val fuel: Int,
)
