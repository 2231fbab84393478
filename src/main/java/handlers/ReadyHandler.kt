/*
 * Stores the last result and the last error separately; a later call overwrites its own field, and
 * neither clears the other.
 */
package handlers

/** Receives the result of a provider that became ready, or the error it failed with. */
open class ReadyHandler {
    var result: Any? = null
        private set
    var error: Exception? = null
        private set

    open fun onReady(result: Any?) {
        this.result = result
    }

    open fun onError(error: Exception?) {
        this.error = error
    }
}
