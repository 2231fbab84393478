package app.player

import app.media.MediaTimeline
import app.media.PeriodId

/** A snapshot of playback: timeline, playing period and positions in ms. */
class PlaybackState(val timeline: MediaTimeline, val periodId: PeriodId, val requestedPosition: Long, val position: Long)
