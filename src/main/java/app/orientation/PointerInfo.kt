/*
 * Tracks the orientation with a pending value that only takes effect when orientationUpdate runs;
 * that runnable then reports the new value to onChange.
 */
package app.orientation

import android.os.Handler
import java.util.function.IntConsumer

/** The screen orientation (1 portrait, 2 landscape); [orientationUpdate] applies the pending value and tells [onChange]. */
class PointerInfo(val handler: Handler, initial: Int, private val onChange: IntConsumer) {
    var orientation = initial
        private set
    var pendingOrientation = initial

    val orientationUpdate = Runnable {
        orientation = pendingOrientation
        onChange.accept(orientation)
    }
}
