/*
 * Runs one action on a value, chosen by an integer kind. Only kind 2 exists: it detaches a closed
 * output surface from a PointerPayload processor. Any other kind throws.
 */
package app.events

import app.tasks.PointerPayload
import java.util.function.Consumer

/** A consumer whose [kind] picks its action on [target] and [payload]. */
class DispatchConsumer(val kind: Int, val target: Any, val payload: Any) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // An output closed: forget its surface and stop rendering to it.
            2 -> {
                val processor = target as PointerPayload
                processor.outputSurfaces.remove(payload)?.let { processor.renderer.unregisterOutputSurface(it) }
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
