/*
 * An event dispatcher for one window index and period, plus the listener interface for session
 * events.
 */
package app.dispatch2

import app.media.PeriodId

/** Dispatches events for one window [index] and period. */
class EventDispatcher(@JvmField val index: Int, @JvmField val periodId: PeriodId?)

/** Receives (window index, period id, value) session events. */
fun interface SessionEventListener {
    /**
     * Called with the window index, its nullable period id and the event value.
     */
    fun onSessionEvent(index: Int, periodId: PeriodId?, value: Int)
}
