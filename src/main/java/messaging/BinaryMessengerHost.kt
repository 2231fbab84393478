/*
 * Exposes a messenger typed as Any, so callers must cast it.
 */
package messaging

/** A view that carries the messenger of its bridge. */
interface BinaryMessengerHost {
    fun getBinaryMessenger(): Any
}
