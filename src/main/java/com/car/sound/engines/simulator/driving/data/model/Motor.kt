/*
 * Describes a motorbike as a Parcelable Vehicle that is written and read by hand. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order, because a Parcel is read
 * back strictly in sequence with no field names.
 */
package com.car.sound.engines.simulator.driving.data.model

import android.os.Parcel
import android.os.Parcelable

data class Motor(
    val id: Int,
    override val imageUrl: String,
    override val name: String,
    val nameMotor: String,
    val nameCompany: String,
    val motorDriving: MotorDriving? = null,
    val isLock: Boolean = false,
    val isNew: Boolean = false,
    val selected: Boolean = false,
) : Vehicle() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(imageUrl)
        writeString(name)
        writeString(nameMotor)
        writeString(nameCompany)
        // A flag int comes before the optional MotorDriving: 0 means nothing follows, and 1 means
        // its fields follow. createFromParcel reads this flag before deciding whether to read
        // those fields.
        writeInt(if (motorDriving == null) 0 else 1)
        motorDriving?.writeToParcel(this, flags)
        // Booleans travel as ints, 1 or 0. On reading, any non-zero value counts as true.
        writeInt(if (isLock) 1 else 0)
        writeInt(if (isNew) 1 else 0)
        writeInt(if (selected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Motor> {
            override fun newArray(size: Int): Array<Motor?> = arrayOfNulls(size)

            override fun createFromParcel(parcelIn: Parcel): Motor = with(parcelIn) {
                Motor(
                    id = readInt(),
                    imageUrl = readString()!!,
                    name = readString()!!,
                    nameMotor = readString()!!,
                    nameCompany = readString()!!,
                    motorDriving = if (readInt() == 0) null else MotorDriving.CREATOR.createFromParcel(this),
                    isLock = readInt() != 0,
                    isNew = readInt() != 0,
                    selected = readInt() != 0,
                )
            }
        }
    }
}
