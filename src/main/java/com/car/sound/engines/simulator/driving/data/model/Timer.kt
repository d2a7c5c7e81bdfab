package com.car.sound.engines.simulator.driving.data.model

/** A choice of the sound screen's timer: the sound plays when [value] ms have run out (0 = off). */
data class Timer(val value: Long, val textValue: String) {
    companion object {
        /**
         * Values are in milliseconds. For example, 60_000 is one minute, labelled 1m.
         */
        val values = listOf(
            Timer(0, "Off"),
            Timer(5_000, "5s"),
            Timer(10_000, "10s"),
            Timer(30_000, "30s"),
            Timer(60_000, "1m"),
        )
    }
}
