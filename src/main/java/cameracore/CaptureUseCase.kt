/*
 * Holds a still-capture flash mode and pushes it to the camera control on demand.
 */
package cameracore

import java.util.concurrent.atomic.AtomicReference
import java.util.function.IntConsumer

/** Still capture; [applyFlashMode] pushes [flashMode] to the camera [control]. */
class CaptureUseCase(var flashMode: Int, private val control: IntConsumer) {
    /** The mode locked in for a running capture (also its lock); once released, a changed [flashMode] is pushed again. */
    val pendingFlashMode = AtomicReference<Int?>()

    /**
     * Sends the current flashMode on every call, even when it is unchanged; pendingFlashMode is
     * not consulted here.
     */
    fun applyFlashMode() = control.accept(flashMode)
}
