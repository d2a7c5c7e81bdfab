/*
 * Base task holding an index range, with run applied per event.
 */
package app.event

import app.core.Event

abstract class EventRangeTask(val startIndex: Int, val endIndex: Int) {
    abstract fun run(event: Event)
}
