/*
 * A pending index and period-id pair, plus the sink interface that delivers such events with an
 * int value.
 */
package app.dispatch

import app.media.PeriodId

/** A pending (index, period id) event waiting to be delivered. */
class PendingEvent(@JvmField val first: Int, @JvmField val second: PeriodId?)

/** Receives an (index, period id, value) event. */
fun interface EventSink {
    /**
     * Called with the event's index, its nullable period id and the value.
     */
    fun deliver(index: Int, periodId: PeriodId?, value: Int)
}
