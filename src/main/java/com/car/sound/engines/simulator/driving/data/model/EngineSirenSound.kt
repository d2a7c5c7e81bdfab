/*
 * One sound: its id, name, image and sound paths, and a mutable selected flag. Fields are
 * parcelled in declaration order. selected goes as an int, 1 for true and 0 for false, and reads
 * back as true for any non-zero value.
 */
package com.car.sound.engines.simulator.driving.data.model

import android.os.Parcel
import android.os.Parcelable

/** One engine or siren sound: imageUrl and soundUrl are paths on the media hosts. */
data class EngineSirenSound(
    val id: Int,
    val name: String,
    val imageUrl: String,
    val soundUrl: String,
    var selected: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(name)
        writeString(imageUrl)
        writeString(soundUrl)
        // A Boolean is written as an int because this write has no boolean form; createFromParcel
        // maps it back by comparing with 0.
        writeInt(if (selected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EngineSirenSound> {
            override fun createFromParcel(source: Parcel) = with(source) {
                EngineSirenSound(readInt(), readString()!!, readString()!!, readString()!!, readInt() != 0)
            }

            override fun newArray(size: Int): Array<EngineSirenSound?> = arrayOfNulls(size)
        }
    }
}
