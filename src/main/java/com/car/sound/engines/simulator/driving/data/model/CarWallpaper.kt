package com.car.sound.engines.simulator.driving.data.model

import android.os.Parcel
import android.os.Parcelable

/** A wallpaper of the car_wallpaper setting; url is a path on the wallpaper host. */
data class CarWallpaper(val id: Int, val name: String, val url: String) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order id, name, url must match the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(name)
        writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CarWallpaper> {
            // Both strings are asserted non-null, so name and url must never be written as null.
            override fun createFromParcel(source: Parcel) =
                CarWallpaper(source.readInt(), source.readString()!!, source.readString()!!)

            override fun newArray(size: Int): Array<CarWallpaper?> = arrayOfNulls(size)
        }
    }
}

/** The wallpaper adapter's two layouts: the grid of the list and the page of the detail. */
enum class CarWallpaperType { LIST, DETAIL }

/** Which screen a wallpaper is set on. */
enum class WallpaperMode { HOME, LOCK, BOTH }
