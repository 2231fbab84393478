/*
 * Keeps the installed playback state and its listeners. updateState replaces the state and then
 * calls every listener in order with the same reasons and position. The other fields hold
 * acknowledgement, discontinuity and masking values, a reusable Period and an analytics collector.
 */
package app.player

import app.analytics.AnalyticsCollector
import app.media.Period
import java.util.concurrent.CopyOnWriteArrayList

/** Told of each installed playback state. */
fun interface StateListener {
    fun onStateChanged(state: PlaybackState, timelineChangeReason: Int, positionChanged: Boolean, discontinuityReason: Int, position: Long)
}

/** Player state on the application thread: pending acknowledgements, masking and the installed state. */
class PlayerCore(var playbackState: PlaybackState, val mediaHolders: List<StringPairParcel>) {
    var pendingAcks = 0
    var pendingDiscontinuityReason = 0
    var hasPendingDiscontinuity = false
    var maskingIndex = -1
    var maskingPosition = 0L
    val scratchPeriod = Period()
    val analytics = AnalyticsCollector()
    /**
     * The copy-on-write list lets a listener add or remove listeners during the notification loop
     * without ConcurrentModificationException. The loop sees the list as it was when iteration
     * began.
     */
    val listeners = CopyOnWriteArrayList<StateListener>()

    /** Installs [state] and tells the listeners. */
    fun updateState(
        state: PlaybackState,
        timelineChangeReason: Int,
        positionChanged: Boolean,
        discontinuityReason: Int,
        discontinuityPosition: Long,
        oldMaskingIndex: Int
    ) {
        playbackState = state
        for (l in listeners) l.onStateChanged(state, timelineChangeReason, positionChanged, discontinuityReason, discontinuityPosition)
    }
}
