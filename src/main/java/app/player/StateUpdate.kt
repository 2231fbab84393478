package app.player

/** A playback state sent from the playback thread, acknowledging [ackCount] operations. */
class StateUpdate(val ackCount: Int, val hasDiscontinuity: Boolean, val discontinuityReason: Int, val state: PlaybackState)
