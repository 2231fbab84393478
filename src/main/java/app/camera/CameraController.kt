/*
 * Sends each capture result's exposure value to waiting listeners and drops each listener once it
 * reports done.
 */
package app.camera

import java.util.concurrent.CopyOnWriteArrayList

/** Fans capture results out to its listeners; [updateSession] re-issues the repeating request through [issueRequest]. */
class CameraController(private val issueRequest: Runnable) {
    /**
     * Copy-on-write, so onCaptureResult can remove a listener while iterating over a snapshot.
     */
    private val listeners = CopyOnWriteArrayList<ValueCaptureListener>()

    fun addCaptureListener(listener: ValueCaptureListener) { listeners.add(listener) }

    fun removeCaptureListener(listener: ValueCaptureListener) { listeners.remove(listener) }

    fun updateSession() = issueRequest.run()

    /** Hands a result's exposure value to each listener; those that are done are removed. */
    fun onCaptureResult(exposureValue: Int) {
        // A listener removed here never receives later results.
        for (listener in listeners) if (listener.onCaptureResult(exposureValue)) listeners.remove(listener)
    }
}
