/*
 * Mirrors Feature for the second home layout. Each constant copies all five properties from the
 * Feature of the same name through the secondary constructor, so the two enums keep the same
 * values. The companion turns a list of ids into features in that list's order.
 */
package com.car.sound.engines.simulator.driving.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

/** The features of the A/B home (HomeFragmentV2): the same screens as Feature. */
enum class FeatureV2(
    val idFeature: Int,
    @DrawableRes val imageFeature: Int,
    @StringRes val nameFeature: Int,
    val trackingFeature: String,
    @IdRes val navigateId: Int,
) {
    CAR_DRIVE_SIMULATOR(Feature.CAR_DRIVE_SIMULATOR),
    MOTOR_DRIVE_SIMULATOR(Feature.MOTOR_DRIVE_SIMULATOR),
    ENGINE_SIREN_SOUND(Feature.ENGINE_SIREN_SOUND),
    CAR_WALLPAPER(Feature.CAR_WALLPAPER),
    RACER_TEST(Feature.RACER_TEST);

    constructor(feature: Feature) : this(
        feature.idFeature, feature.imageFeature, feature.nameFeature, feature.trackingFeature, feature.navigateId
    )

    companion object {
        fun toList(): List<FeatureV2> = entries

        /** The features with these ids, in the ids' order. */
        fun toListWithListId(ids: List<Int>): List<FeatureV2> = ids.map { getFeatureById(it) }

        // Unlike Feature.getFeatureById, an unknown id throws NoSuchElementException, and so does
        // toListWithListId when it is given such an id.
        fun getFeatureById(id: Int): FeatureV2 = entries.first { it.idFeature == id }
    }
}
