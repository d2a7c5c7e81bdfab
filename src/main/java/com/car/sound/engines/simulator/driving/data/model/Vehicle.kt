package com.car.sound.engines.simulator.driving.data.model

import android.os.Parcelable

/** A car or a motorbike: what the fuel-out screen shows of either. */
abstract class Vehicle : Parcelable {
    /**
     * Subclasses must also implement Parcelable's members, as Motor does.
     */
    abstract val imageUrl: String
    abstract val name: String
}
