/*
 * close flips the flag under the lock, so only the first caller, on any thread, releases the
 * surface.
 */
package camera

import android.view.Surface

/** A surface handed to a capture session later; close releases it once. */
open class DeferredSurface(val surface: Surface? = null) {
    @Volatile
    var isClosed = false
        private set

    open fun close() {
        synchronized(this) {
            if (isClosed) return
            isClosed = true
        }
        // The surface is released outside the lock; with a null surface, close only marks the
        // object closed.
        surface?.release()
    }
}
