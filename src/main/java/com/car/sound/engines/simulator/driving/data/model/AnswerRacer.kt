/*
 * Holds five fields and makes them Parcelable by hand. writeToParcel writes id and then the four
 * strings, and Creator reads them back in exactly that order. A new field must therefore go into
 * both at the same position.
 */
package com.car.sound.engines.simulator.driving.data.model

import android.os.Parcel
import android.os.Parcelable

data class AnswerRacer(
    val id: Int,
    val nameCarTest: String,
    val nameCompany: String,
    val nameCar: String,
    val imageCarTest: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(nameCarTest)
        writeString(nameCompany)
        writeString(nameCar)
        writeString(imageCarTest)
    }

    class Creator : Parcelable.Creator<AnswerRacer> {
        override fun newArray(size: Int): Array<AnswerRacer?> = arrayOfNulls(size)
        /**
         * The `!!` throws if a null string is read. Writes never produce one, because every string
         * property is non-null.
         */
        override fun createFromParcel(parcelIn: Parcel): AnswerRacer {
            return AnswerRacer(
                id = parcelIn.readInt(),
                nameCarTest = parcelIn.readString()!!,
                nameCompany = parcelIn.readString()!!,
                nameCar = parcelIn.readString()!!,
                imageCarTest = parcelIn.readString()!!,
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnswerRacer> = Creator()
    }
}
