package com.car.sound.engines.simulator.driving.data.model

import app.engine.MediaPlayerHelper

/**
 * The drive screens' sound slots. A slot plays a remote file (setSoundUrl) or a raw resource
 * (setSoundLocal) through its own MediaPlayerHelper, which MediaPlayerManager gives it.
 */
enum class SoundManager(val isLoop: Boolean) {
    IDLE(true),
    START(false),
    GAS(true),
    HORN(false),
    SIGNAL(true),
    KEY(false),
    BRAKE(false),
    WIPER(true);

    var soundUrl: String? = null
    var soundLocal: Int? = null
    var isLocal = false
    var mediaPlayerHelper: MediaPlayerHelper? = null

    fun setSoundUrl(url: String?) {
        soundUrl = url
        isLocal = false
    }

    fun setSoundLocal(resId: Int) {
        soundLocal = resId
        isLocal = true
    }
}
