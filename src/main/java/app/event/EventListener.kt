/*
 * Default no-op handler lets implementers override onEvent only when needed.
 */
package app.event

import app.core.Event

interface EventListener {
    fun onEvent(event: Event) {}
}
