/*
 * Keeps a running dropped-buffer total that only updateDroppedCounts raises, adding both counts on
 * each call, so inputs 2 and 3 add 5; firstFrameRendered starts false.
 */
package video

/** A video renderer's state: its output surface, event dispatcher and dropped-frame count. */
class VideoRenderer(val eventDispatcher: VideoEvents, var outputSurface: Any? = null) {
    var firstFrameRendered = false
    var droppedFrames = 0
        private set

    /** Counts the buffers dropped before ([inputBuffers]) and after ([decoderBuffers]) decoding. */
    fun updateDroppedCounts(inputBuffers: Int, decoderBuffers: Int) {
        droppedFrames += inputBuffers + decoderBuffers
    }
}
