/*
 * Hands a surface to one taker and records its executor and close callback. close fires that
 * callback once on the executor, passing the provider itself.
 */
package app.surface

import android.view.Surface
import java.util.concurrent.Executor
import java.util.function.Consumer

/** Hands out an output surface and tells its taker when the surface closes. */
class OutputSurfaceProvider(private val surface: Surface) {
    private var executor: Executor? = null
    private var onClose: Consumer<Any?>? = null

    fun getSurface(executor: Executor, onClose: Consumer<Any?>): Surface {
        this.executor = executor
        this.onClose = onClose
        return surface
    }

    /** Closes the surface: the taker is told on its executor. */
    fun close() {
        val listener = onClose ?: return
        // Clearing onClose first means a second close, or a close before getSurface, returns
        // without notifying anyone.
        onClose = null
        executor!!.execute { listener.accept(this) }
    }
}
