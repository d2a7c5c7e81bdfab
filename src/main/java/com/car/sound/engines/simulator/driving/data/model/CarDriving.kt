/*
 * Holds a car's acceleration time, top speed and the names of its sound and image files, and
 * parcels them by hand. writeToParcel writes the double, then the int, then the ten strings in
 * declaration order. CREATOR reads them back in that same order. Adding or reordering a field must
 * change both places, or values land in the wrong fields.
 */
package com.car.sound.engines.simulator.driving.data.model

import android.os.Parcel
import android.os.Parcelable

/** A car's driving data: its speeds, its sounds and the images of its controls. */
data class CarDriving(
    val timeSpeedTo100: Double,
    val maxSpeed: Int,
    val soundIdle: String,
    val soundStart: String,
    val soundGas: String,
    val horn: String,
    val imageSmartKeyOn: String,
    val imageSmartKeyOff: String,
    val imageStartOn: String,
    val imageStartOff: String,
    val steeringWheelOn: String,
    val steeringWheelOff: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeDouble(timeSpeedTo100)
        writeInt(maxSpeed)
        // This order must match the order of the ten readString calls in createFromParcel.
        listOf(soundIdle, soundStart, soundGas, horn, imageSmartKeyOn, imageSmartKeyOff, imageStartOn,
            imageStartOff, steeringWheelOn, steeringWheelOff)
            .forEach { writeString(it) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CarDriving> {
            override fun newArray(size: Int): Array<CarDriving?> = arrayOfNulls(size)

            override fun createFromParcel(parcelIn: Parcel): CarDriving = with(parcelIn) {
                // The !! calls throw if a string came back null; the fields are non-null, so
                // writeToParcel never writes null.
                CarDriving(readDouble(), readInt(), readString()!!, readString()!!, readString()!!,
                    readString()!!, readString()!!, readString()!!, readString()!!, readString()!!,
                    readString()!!, readString()!!)
            }
        }
    }
}
