/*
 * Releases an input surface once it is unused. It detaches the frame listener before releasing the
 * texture and surface, clears the processor slot that held this texture and lowers the input
 * count.
 */
package app.tasks

import android.graphics.SurfaceTexture
import android.view.Surface
import java.util.function.Consumer

/** Releases an input surface and its texture once the consumer no longer uses them. */
class SingleStringWrapper(val processor: PointerPayload, val texture: SurfaceTexture, val surface: Surface) :
    Consumer<Surface> {
    override fun accept(unused: Surface) {
        texture.setOnFrameAvailableListener(null)
        texture.release()
        surface.release()
        if (processor.primaryTexture === texture) processor.primaryTexture = null
        if (processor.secondaryTexture === texture) processor.secondaryTexture = null
        processor.inputSurfaceCount--
    }
}
