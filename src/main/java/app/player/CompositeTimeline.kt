/*
 * Combines child timelines. It is empty only when every child is empty, and period lookups go to
 * the first child that has the uid, so a duplicate uid resolves to the earliest child.
 */
package app.player

import app.media.MediaTimeline
import app.media.Period

/** The timeline made of one child timeline per media holder. */
class CompositeTimeline(val children: Array<out MediaTimeline>) : MediaTimeline() {
    override fun isEmpty() = children.all { it.isEmpty() }

    override fun hasPeriod(uid: Any) = children.any { it.hasPeriod(uid) }

    override fun getPeriodByUid(uid: Any, period: Period): Period =
        (children.firstOrNull { it.hasPeriod(uid) } ?: throw IllegalArgumentException("Unknown period $uid"))
            .getPeriodByUid(uid, period)
}
