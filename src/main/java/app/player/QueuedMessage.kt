/*
 * A message addressed to a MessageTarget, with synchronized completion marks.
 */
package app.player

/** Handles player messages. */
fun interface MessageTarget {
    @Throws(PlaybackFailure::class)
    fun handleMessage(type: Int, payload: Any?)
}

/** A message for [handler]; marked processed once handled. */
class QueuedMessage(val handler: MessageTarget, val type: Int, val payload: Any?) {
    var isDelivered = false
        private set
    var isProcessed = false
        private set

    @Synchronized
    fun markProcessed(delivered: Boolean) {
        // Delivered stays true once set: a later call with false keeps it true, and processed is
        // set either way.
        isDelivered = isDelivered || delivered
        isProcessed = true
    }
}
