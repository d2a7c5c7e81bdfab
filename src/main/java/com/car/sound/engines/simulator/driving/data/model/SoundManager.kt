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

    /**
     * Enum entries are single instances, so these fields are process-wide state shared by every
     * screen that uses a slot.
     */
    private var url: String? = null
    private var resId: Int? = null
    val soundUrl: String? get() = url
    val soundLocal: Int? get() = resId
    val isLocal: Boolean get() = resId != null && url == null
    var mediaPlayerHelper: MediaPlayerHelper? = null

    /**
     * Each setter clears the other source, so at most one of url and resId is ever set.
     * setSoundUrl(null) leaves both unset and isLocal false.
     */
    fun setSoundUrl(url: String?) {
        this.url = url
        resId = null
    }

    fun setSoundLocal(resId: Int) {
        this.resId = resId
        url = null
    }
}
