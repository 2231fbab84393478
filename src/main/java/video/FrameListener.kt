/*
 * Callbacks from a video renderer for hide requests and skipped frames.
 */
package video

/** Told about rendered and skipped video frames. */
interface FrameListener {
    fun requestHide()

    fun onFrameSkipped()
}
