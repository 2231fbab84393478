package app.player

import app.media.MediaTimeline

/** A media-source holder and its current timeline. */
class StringPairParcel(var timeline: MediaTimeline)
