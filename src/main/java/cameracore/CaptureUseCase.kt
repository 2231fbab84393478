package cameracore

import java.util.concurrent.atomic.AtomicReference
import java.util.function.IntConsumer

/** Still capture; [applyFlashMode] pushes [flashMode] to the camera [control]. */
class CaptureUseCase(var flashMode: Int, private val control: IntConsumer) {
    /** A mode set while the camera was busy, applied later; also the lock for it. */
    val pendingFlashMode = AtomicReference<Int?>()

    fun applyFlashMode() = control.accept(flashMode)
}
