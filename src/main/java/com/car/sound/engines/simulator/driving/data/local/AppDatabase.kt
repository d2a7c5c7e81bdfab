/*
 * Room database base whose two abstract accessors hand out the gas and motor-custom DAOs,
 * implemented by AppDatabase_Impl.
 */
package com.car.sound.engines.simulator.driving.data.local

import dao.GasDao
import dao.MotorCustomDao
import androidx.room.RoomDatabase as BaseDatabase

abstract class AppDatabase : BaseDatabase() {
    abstract fun getGasDao(): GasDao
    abstract fun getMotorCustomDao(): MotorCustomDao
}
