/*
 * Pairs a handler and a listener for video events; either may be null.
 */
package video

import android.os.Handler

/** Where video events go: [listener], on [handler]'s thread; no handler drops them. */
class VideoEvents(val handler: Handler?, val listener: VideoListener?)

/** Told about video rendering. */
fun interface VideoListener {
    fun onRenderedFirstFrame(output: Any, renderTimeMs: Long)
}
