/*
 * A Runnable carrying one video event. Kind is checked at construction, so an unknown kind fails
 * when the task is made, not when it runs. Running the task calls the listener if one is present,
 * and otherwise does nothing.
 */
package tasks

import video.VideoEvents

/** Delivers a video event to the listener on the dispatcher's thread; kind 2 is the first rendered frame. */
class DispatchTask(private val events: VideoEvents, private val output: Any, private val timeMs: Long, private val kind: Int) : Runnable {
    init {
        require(kind == 2) { "Unknown kind $kind" }
    }

    override fun run() {
        events.listener?.onRenderedFirstFrame(output, timeMs)
    }
}
