/*
 * Waits for one exact exposure value and completes its Listener when that value arrives.
 */
package app.camera

import app.future.Listener

/** Completes [completer] once a capture result reports [value]. */
class ValueCaptureListener(@JvmField val value: Int, private val completer: Listener) {
    /** Returns true, having completed, when [reported] equals the awaited value. */
    fun onCaptureResult(reported: Int): Boolean {
        // Any other value leaves the listener registered.
        if (reported != value) return false
        completer.set(value)
        return true
    }
}
