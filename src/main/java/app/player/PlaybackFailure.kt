package app.player

/** A playback error. */
class PlaybackFailure(message: String) : Exception(message)
