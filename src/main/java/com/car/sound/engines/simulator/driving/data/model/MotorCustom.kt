package com.car.sound.engines.simulator.driving.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A motorbike's fuel left and its chosen background video (table motor_custom). */
@Entity(tableName = "motor_custom")
data class MotorCustom(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "gas") val remainingTime: Int,
    @ColumnInfo(name = "background") val videoFileName: String = "",
)
