/*
 * Describes one sound category: its id, name, image path and list of sounds. It parcels them in
 * declaration order, and the sounds go as a typed list read back through EngineSirenSound.CREATOR.
 * listDefault builds the three built-in categories (Engine, Siren and Horn). Their sound ids start
 * at categoryId times 100 plus 1, so Siren's run 201 to 203.
 */
package com.car.sound.engines.simulator.driving.data.model

import android.os.Parcel
import android.os.Parcelable

/** A category of engine and siren sounds, as the category grid and the sound screens show it. */
data class CategoryEngineSiren(
    val categoryId: Int,
    val nameCategory: String,
    val imageUrlCategory: String,
    val itemsCategory: List<EngineSirenSound>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(categoryId)
        writeString(nameCategory)
        writeString(imageUrlCategory)
        // writeTypedList writes a count and then each sound through its own writeToParcel, without
        // class names, so reading must use EngineSirenSound.CREATOR.
        writeTypedList(itemsCategory)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryEngineSiren> {
            override fun createFromParcel(source: Parcel) = with(source) {
                // createTypedArrayList returns null only for a list written as null; itemsCategory
                // is non-null, so the !! holds for parcels written by this class.
                CategoryEngineSiren(
                    readInt(), readString()!!, readString()!!,
                    createTypedArrayList(EngineSirenSound.CREATOR)!!
                )
            }

            override fun newArray(size: Int): Array<CategoryEngineSiren?> = arrayOfNulls(size)
        }

        /** The categories the app ships with. */
        fun listDefault(): List<CategoryEngineSiren> = listOf(
            CategoryEngineSiren(
                1, "Engine", "engine_siren/engine.png", listOf(
                    EngineSirenSound(101, "V8 Engine", "engine_siren/v8.png", "engine_siren/v8.mp3"),
                    EngineSirenSound(102, "Sport Car", "engine_siren/sport_car.png", "engine_siren/sport_car.mp3"),
                    EngineSirenSound(103, "Motorbike", "engine_siren/motorbike.png", "engine_siren/motorbike.mp3"),
                )
            ),
            CategoryEngineSiren(
                2, "Siren", "engine_siren/siren.png", listOf(
                    EngineSirenSound(201, "Police", "engine_siren/police.png", "engine_siren/police.mp3"),
                    EngineSirenSound(202, "Ambulance", "engine_siren/ambulance.png", "engine_siren/ambulance.mp3"),
                    EngineSirenSound(203, "Fire Truck", "engine_siren/fire_truck.png", "engine_siren/fire_truck.mp3"),
                )
            ),
            CategoryEngineSiren(
                3, "Horn", "engine_siren/horn.png", listOf(
                    EngineSirenSound(301, "Car Horn", "engine_siren/car_horn.png", "engine_siren/car_horn.mp3"),
                    EngineSirenSound(302, "Truck Horn", "engine_siren/truck_horn.png", "engine_siren/truck_horn.mp3"),
                )
            ),
        )
    }
}
