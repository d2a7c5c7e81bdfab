package com.car.sound.engines.simulator.driving.data.model

import android.os.Parcel
import android.os.Parcelable
import com.car.sound.engines.simulator.driving.R

/**
 * A racer's picture: a preset drawable (dataLocation "default") or a photo picked from the gallery
 * (dataLocation "storage", read from uri).
 */
data class RacerAvatar(
    val id: Int,
    val image: Int,
    val dataLocation: String = "default",
    val uri: String? = null,
) : Parcelable {
    /**
     * The fields are written in the order id, image, dataLocation, uri.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(image)
        dest.writeString(dataLocation)
        // uri may be null. It is the only string read back without !!, so dataLocation must never
        // be written as null.
        dest.writeString(uri)
    }

    companion object {
        /** The preset avatars offered in the picker. */
        fun listDefault(): List<RacerAvatar> = listOf(
            RacerAvatar(1, R.drawable.avatar_1),
            RacerAvatar(2, R.drawable.avatar_2),
            RacerAvatar(3, R.drawable.avatar_3),
            RacerAvatar(4, R.drawable.avatar_4),
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<RacerAvatar> {
            // Reads by position, in write order.
            override fun createFromParcel(source: Parcel): RacerAvatar = RacerAvatar(
                source.readInt(), source.readInt(), source.readString()!!, source.readString()
            )

            override fun newArray(size: Int): Array<RacerAvatar?> = arrayOfNulls(size)
        }
    }
}
