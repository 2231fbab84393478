package app.media

/** Identifies a media period by its uid and window sequence number. */
data class PeriodId(val uid: Any, val windowSequence: Long)
