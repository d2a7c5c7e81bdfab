package com.car.sound.engines.simulator.driving.data.model

import android.os.Parcel
import android.os.Parcelable

/** The player of the racer test: the name, the avatar and the highest level unlocked (1..5). */
data class Racer(
    var name: String,
    val racerAvatar: RacerAvatar,
    val level: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The avatar is written inline between name and level. createFromParcel reads it at the
        // same place with RacerAvatar.CREATOR.
        racerAvatar.writeToParcel(dest, flags)
        dest.writeInt(level)
    }

    companion object {
        /** No racer yet: no name, the first preset avatar and no level unlocked. */
        fun empty(): Racer = Racer("", RacerAvatar.listDefault()[0], 0)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Racer> {
            override fun createFromParcel(source: Parcel): Racer = Racer(
                source.readString()!!, RacerAvatar.CREATOR.createFromParcel(source), source.readInt()
            )

            override fun newArray(size: Int): Array<Racer?> = arrayOfNulls(size)
        }
    }
}
