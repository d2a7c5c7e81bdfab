/*
 * Root of the stored config: the daily slots for the scheduler and a tracking flag that the worker
 * puts into the launch intent.
 */
package com.veltelix.notification

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationConfig(
    @Expose @SerializedName("notifications") val notifications: List<Notification>,
    @Expose @SerializedName("enable_tracking") val enableTracking: Boolean = false,
)
