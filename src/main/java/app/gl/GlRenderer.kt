/*
 * Holds a GL renderer's state. init binds the renderer to the calling thread once and takes two
 * texture ids from a counter shared by all renderers, while the owner adds and removes output
 * surfaces. drawFrame only counts draws, one per registered output.
 */
package app.gl

import android.view.Surface
import java.util.concurrent.atomic.AtomicBoolean

/** GL renderer state: its thread, the two input texture ids and the output surfaces it draws to. */
class GlRenderer {
    val initialized = AtomicBoolean(false)
    var glThread: Thread? = null
        private set
    var primaryTextureId = -1
        private set
    var secondaryTextureId = -1
        private set
    val outputs = LinkedHashSet<Surface>()
    var framesDrawn = 0
        private set

    /** Binds the renderer to the calling thread and allocates the input texture ids. */
    fun init() {
        GlChecks.checkInitialized(initialized, false)
        glThread = Thread.currentThread()
        // Locking on the class keeps ids unique across renderers: the first renderer gets 1 and 2,
        // the next gets 3 and 4.
        synchronized(GlRenderer::class.java) {
            primaryTextureId = ++lastTextureId
            secondaryTextureId = ++lastTextureId
        }
        initialized.set(true)
    }

    fun registerOutputSurface(surface: Surface) {
        outputs.add(surface)
    }

    fun unregisterOutputSurface(surface: Surface) {
        outputs.remove(surface)
    }

    /** Counts the current input frame as drawn to every output surface. */
    fun drawFrame() {
        framesDrawn += outputs.size
    }

    private companion object {
        var lastTextureId = 0
    }
}
