package app.events

import org.greenrobot.eventbus.EventBus

/** The app's event bus. */
object EventBusHolder {
    /**
     * Always the default bus, so posters and subscribers share one instance.
     */
    fun get(): EventBus = EventBus.getDefault()
}
