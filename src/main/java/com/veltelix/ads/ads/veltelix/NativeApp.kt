package com.veltelix.ads.ads.veltelix

import com.google.gson.annotations.SerializedName

/** One of the developer's own apps that the in-house native ad recommends (setting "recommendations"). */
data class NativeApp(
    @SerializedName("package_name") val packageName: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("icon_url") val iconUrl: String = "",
    @SerializedName("cover_url") val coverUrl: String = "",
    @SerializedName("rate") val rate: Float = 0f,
)
