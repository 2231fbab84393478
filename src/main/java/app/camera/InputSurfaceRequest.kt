/*
 * Holds one input-surface request. The provider supplies a surface, an executor and a listener
 * exactly once. markSurfaceUnused later hands the surface back on that executor.
 */
package app.camera

import android.util.Size
import android.view.Surface
import java.util.concurrent.Executor
import java.util.function.Consumer

/** A request for an input surface of [resolution]; the provider is told when the surface is unused. */
class InputSurfaceRequest(val isPrimary: Boolean, val resolution: Size) {
    var surface: Surface? = null
        private set
    private var executor: Executor? = null
    private var listener: Consumer<Surface>? = null

    fun provideSurface(surface: Surface, executor: Executor, listener: Consumer<Surface>) {
        // A second provideSurface call throws IllegalStateException.
        check(this.surface == null) { "Surface already provided" }
        this.surface = surface
        this.executor = executor
        this.listener = listener
    }

    /** The consumer is done with the surface: the listener gets it back on its executor. */
    fun markSurfaceUnused() {
        // Does nothing if no surface was ever provided.
        val unusedSurface = surface ?: return
        val surfaceListener = listener!!
        // The listener is cleared before dispatch, so the surface is handed back a single time.
        listener = null
        // Runs on the provider's executor, not on the caller's thread.
        executor!!.execute { surfaceListener.accept(unusedSurface) }
    }
}
