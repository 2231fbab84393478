/*
 * Holds the state of a media period: a position that gives duration and seekability, the selected
 * track, length flags, a mode and a prepared flag. Preparation completes only through
 * finishPrepare, and only once position is set; an earlier call leaves prepared false, and nothing
 * here clears it again.
 */
package playback

import positions.Position

/** A progressive media period: its seek position, duration and preparation. */
class MediaPlayer(@JvmField val listener: PositionListener) {
    @JvmField var position: Position? = null
    /** The selected track, if any. */
    @JvmField var track: Any? = null
    @JvmField var totalDuration = 0L
    @JvmField var lengthKnown = false
    @JvmField var unbounded = false
    @JvmField var mode = 1
    var prepared = false
        private set

    /** Finishes preparation once a position is known. */
    fun finishPrepare() {
        if (position != null) prepared = true
    }
}

/** Told of a new duration, seekability and unboundedness. */
fun interface PositionListener {
    fun onPositionChanged(durationUs: Long, seekable: Boolean, unbounded: Boolean)
}
