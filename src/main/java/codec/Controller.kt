/*
 * Holds an encoder's state code and its callbacks. reportError moves to the error state under lock
 * and then delivers the error on callbackExecutor, and fail is the same path under another name.
 */
package codec

import clock.Clock
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor

/** Encoder state machine over codes 1..9 (ordinal + 1); errors go to [callback] on [callbackExecutor]. */
class Controller(@JvmField val tag: String, @JvmField val callback: OutputSink, @JvmField val callbackExecutor: Executor) {
    @JvmField val lock = Any()
    /**
     * Volatile, so readers outside lock see the latest code; reportError writes it while holding
     * lock.
     */
    @JvmField @Volatile var state = 1
    @JvmField var clock = Clock()
    /** Where input-buffer completions are handled. */
    @JvmField val executor: Executor = callbackExecutor
    @JvmField val changeListeners: MutableCollection<ChangeListener> = ConcurrentLinkedQueue()
    @JvmField val listeners: MutableCollection<listeners.Listener> = ConcurrentLinkedQueue()

    /** Moves to the error state and tells the callback. */
    fun reportError(code: Int, message: String?, cause: Throwable?) {
        // The state changes before the callback is queued, so onError runs with state already set
        // to ERROR.
        synchronized(lock) { state = ERROR }
        // Asynchronous: reportError returns before onError runs unless the executor runs tasks
        // inline.
        callbackExecutor.execute { callback.onError(code, message, cause) }
    }

    /** Fails the encoder, as its input-buffer callbacks name it. */
    fun fail(code: Int, message: String?, cause: Throwable?) = reportError(code, message, cause)

    companion object {
        /** Code of the error state. */
        const val ERROR = 8
    }
}
