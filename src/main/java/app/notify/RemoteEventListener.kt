/*
 * A functional callback taking an index, an optional period id and a value.
 */
package app.notify

import app.media.PeriodId

/** Receives (index, period id, value) remote events. */
fun interface RemoteEventListener {
    fun onRemoteEvent(index: Int, periodId: PeriodId?, value: Int)
}
