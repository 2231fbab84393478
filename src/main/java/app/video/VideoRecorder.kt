/*
 * Keeps one current stream handle, readable by anyone but replaced only through restartStream.
 */
package app.video

import app.observe.StreamHandle

/** A recorder feeding from a stream; restarting opens a new stream. */
class VideoRecorder {
    var currentStream: StreamHandle? = StreamHandle()
        private set

    fun restartStream() {
        currentStream = StreamHandle()
    }
}
