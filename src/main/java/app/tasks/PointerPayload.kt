/*
 * Holds GL surface processor state: up to two input SurfaceTextures, a count of live input
 * surfaces, and output surfaces keyed by their providers. Each frame callback latches both inputs
 * and counts one draw per registered renderer output. DispatchConsumer and SingleStringWrapper
 * remove outputs and inputs.
 */
package app.tasks

import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.Surface
import app.gl.GlRenderer
import app.surface.OutputSurfaceProvider
import java.util.concurrent.Executor

/** Dual-input GL surface processor: draws its input textures to the registered output surfaces. */
class PointerPayload(val renderer: GlRenderer, val executor: Executor, val handler: Handler?) :
    SurfaceTexture.OnFrameAvailableListener {
    var inputSurfaceCount = 0
    var primaryTexture: SurfaceTexture? = null
    var secondaryTexture: SurfaceTexture? = null
    val outputSurfaces: MutableMap<OutputSurfaceProvider, Surface> = LinkedHashMap()

    /** Latches both inputs' latest frames and draws them. */
    override fun onFrameAvailable(texture: SurfaceTexture) {
        primaryTexture?.updateTexImage()
        secondaryTexture?.updateTexImage()
        renderer.drawFrame()
    }
}
