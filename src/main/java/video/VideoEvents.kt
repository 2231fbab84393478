package video

import android.os.Handler

/** Posts video events to [listener] on [handler]; no handler drops them. */
class VideoEvents(val handler: Handler?, val listener: VideoListener?)

/** Told about video rendering. */
fun interface VideoListener {
    fun onRenderedFirstFrame(output: Any, renderTimeMs: Long)
}
