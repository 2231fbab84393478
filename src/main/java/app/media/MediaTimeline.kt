/*
 * Describes a timeline as a map from period uid to window offset. getPeriodByUid fills a Period
 * the caller supplies, so callers can reuse one instance.
 */
package app.media

/** A timeline of periods, each known by uid with its offset in its window. */
open class MediaTimeline(private val periodOffsets: Map<Any, Long> = emptyMap()) {
    open fun isEmpty(): Boolean = periodOffsets.isEmpty()

    open fun hasPeriod(uid: Any): Boolean = uid in periodOffsets

    /** Fills [period] for [uid]; an unknown uid throws. */
    open fun getPeriodByUid(uid: Any, period: Period): Period {
        period.uid = uid
        // uid is written before the lookup, so an unknown uid throws with period.uid already
        // changed.
        period.windowOffset = periodOffsets[uid] ?: throw IllegalArgumentException("Unknown period $uid")
        return period
    }
}

/** A period and its offset in its window. */
class Period {
    var uid: Any? = null
    var windowOffset = 0L
}
