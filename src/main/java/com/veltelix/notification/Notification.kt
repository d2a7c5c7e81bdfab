/*
 * Describes one daily notification slot as Gson reads it from the stored config JSON; the worker
 * converts id with toInt, so it must parse as an integer.
 */
package com.veltelix.notification

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Readers treat a null minOfHour as minute 0.
 */
@Keep
data class Notification(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("hour_of_day") val hourOfDay: Int,
    @Expose @SerializedName("min_of_hour") val minOfHour: Int? = 0,
    @Expose @SerializedName("message") val message: String = "",
    @Expose @SerializedName("title") val title: String = "",
    @Expose @SerializedName("show_thumbnail") val showThumbnail: Boolean = true,
    @Expose @SerializedName("extra") val extra: Map<String, String>? = null,
)
