/*
 * Defines the home screen's five entries as enum constants, each with a numeric id, an image, a
 * label, an analytics event name and the navigation destination it opens. The companion returns
 * all entries in declaration order, or looks one up by id.
 */
package com.car.sound.engines.simulator.driving.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.car.sound.engines.simulator.driving.R

/** The home screen's features: each opens its screen. */
enum class Feature(
    val idFeature: Int,
    @DrawableRes val imageFeature: Int,
    @StringRes val nameFeature: Int,
    val trackingFeature: String,
    @IdRes val navigateId: Int,
) {
    CAR_DRIVE_SIMULATOR(1, R.drawable.img_feature_car_drive, R.string.feature_car_drive, "click_car_drive", R.id.carDetailFragmentV2),
    MOTOR_DRIVE_SIMULATOR(2, R.drawable.img_feature_motor_drive, R.string.feature_motor_drive, "click_motor_drive", R.id.listMotorFragment),
    ENGINE_SIREN_SOUND(3, R.drawable.img_feature_engine_siren, R.string.feature_engine_siren, "click_engine_siren", R.id.engineSirenListCategoryFragment),
    CAR_WALLPAPER(4, R.drawable.img_feature_wallpaper, R.string.text_wallpaper, "click_car_wallpaper", R.id.carListWallpaperFragment),
    RACER_TEST(5, R.drawable.img_feature_racer_test, R.string.feature_car_best_race_test, "click_racer_test", R.id.racerLevelFragment);

    companion object {
        fun getFeatures(): List<Feature> = entries

        /**
         * This is a linear scan. The ids 1 to 5 are unique, so at most one entry matches, and any
         * other id, such as 0, gives null.
         */
        fun getFeatureById(id: Int): Feature? = entries.firstOrNull { it.idFeature == id }
    }
}
