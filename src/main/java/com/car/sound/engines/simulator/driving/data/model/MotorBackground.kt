package com.car.sound.engines.simulator.driving.data.model

/** A background video of the motorbike screen; videoUrl names its file under files/CS/Video. */
data class MotorBackground(
    val id: Int,
    val previewUrl: String,
    val videoUrl: String,
)
