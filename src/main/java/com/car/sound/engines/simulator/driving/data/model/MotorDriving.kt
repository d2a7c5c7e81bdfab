/*
 * Holds a motorbike's driving data and parcels it by hand: first the max speed as an int, then
 * five strings in a fixed order that createFromParcel reads back by position.
 */
package com.car.sound.engines.simulator.driving.data.model

import android.os.Parcel
import android.os.Parcelable

/** A motorbike's driving data. */
data class MotorDriving(
    val maxSpeed: Int,
    val handleBar: String,
    val soundIdle: String,
    val soundStart: String,
    val soundGas: String,
    val soundHorn: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(maxSpeed)
        // This order (handleBar, idle, start, gas, horn) must match the argument order in
        // createFromParcel, since the strings carry no names.
        listOf(handleBar, soundIdle, soundStart, soundGas, soundHorn).forEach { writeString(it) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MotorDriving> {
            override fun newArray(size: Int): Array<MotorDriving?> = arrayOfNulls(size)

            override fun createFromParcel(parcelIn: Parcel): MotorDriving = with(parcelIn) {
                MotorDriving(readInt(), readString()!!, readString()!!, readString()!!, readString()!!, readString()!!)
            }
        }
    }
}
