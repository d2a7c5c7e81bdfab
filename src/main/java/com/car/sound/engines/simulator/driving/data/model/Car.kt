/*
 * Car record extending Vehicle that supplies imageUrl and name, and carries an optional CarDriving
 * and three flags. Parceling writes the fields in a fixed order, which Creator mirrors. The
 * nullable carDriving is preceded by a 0/1 marker so the reader knows whether to decode it.
 */
package com.car.sound.engines.simulator.driving.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Car(
    val id: Int,
    override val imageUrl: String,
    override val name: String,
    val nameCompany: String,
    val nameCar: String,
    val engineType: String,
    val classCar: String,
    val production: Int,
    val carDriving: CarDriving? = null,
    val isLock: Boolean = false,
    val isNew: Boolean = false,
    val selected: Boolean = false,
) : Vehicle() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(imageUrl)
        writeString(name)
        writeString(nameCompany)
        writeString(nameCar)
        writeString(engineType)
        writeString(classCar)
        writeInt(production)
        // Writes 0 for absent, or 1 followed by CarDriving's own fields, which the reader decodes
        // through CarDriving.CREATOR at this same point.
        if (carDriving == null) {
            writeInt(0)
        } else {
            writeInt(1)
            carDriving.writeToParcel(this, flags)
        }
        // Booleans travel as ints 1 or 0 and are read back with `!= 0`, so any nonzero value reads
        // as true.
        writeInt(if (isLock) 1 else 0)
        writeInt(if (isNew) 1 else 0)
        writeInt(if (selected) 1 else 0)
    }

    class Creator : Parcelable.Creator<Car> {
        override fun newArray(size: Int): Array<Car?> = arrayOfNulls(size)

        override fun createFromParcel(parcelIn: Parcel): Car = with(parcelIn) {
            Car(
                id = readInt(),
                imageUrl = readString()!!,
                name = readString()!!,
                nameCompany = readString()!!,
                nameCar = readString()!!,
                engineType = readString()!!,
                classCar = readString()!!,
                production = readInt(),
                carDriving = if (readInt() == 0) null else CarDriving.CREATOR.createFromParcel(this),
                isLock = readInt() != 0,
                isNew = readInt() != 0,
                selected = readInt() != 0,
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Car> = Creator()

        /**
         * Returns a Car with blank strings and zero id and production. It has no carDriving, and
         * all three flags take their false defaults.
         */
        fun empty(): Car = Car(
            id = 0,
            imageUrl = "",
            name = "",
            nameCompany = "",
            nameCar = "",
            engineType = "",
            classCar = "",
            production = 0
        )
    }
}
