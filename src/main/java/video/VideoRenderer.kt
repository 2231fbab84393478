package video

/** A video renderer's state: its output surface, event dispatcher and dropped-frame counts. */
class VideoRenderer(val eventDispatcher: VideoEvents, var outputSurface: Any? = null) {
    var firstFrameRendered = false
    var droppedInputBuffers = 0
        private set
    var droppedFrames = 0
        private set

    /** Counts [inputBuffers] dropped before decoding and [decoderBuffers] dropped after. */
    fun updateDroppedCounts(inputBuffers: Int, decoderBuffers: Int) {
        droppedInputBuffers += inputBuffers
        droppedFrames += inputBuffers + decoderBuffers
    }
}
