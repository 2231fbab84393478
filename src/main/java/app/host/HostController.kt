/*
 * Routes result and state payloads by integer code to registered receivers, with both paths
 * sharing one private deliver step.
 */
package app.host

import app.payload.ResultPayload

/** Hands results and states to the receiver registered under their code. */
class HostController {
    @JvmField val receivers = HashMap<Int, (Any) -> Unit>()

    fun deliverResult(code: Int, result: ResultPayload) = deliver(code, result)

    fun deliverState(code: Int, state: StatePayload) = deliver(code, state)

    /** A payload with no receiver registered under its code is dropped. */
    private fun deliver(code: Int, payload: Any) {
        // Only the lookup holds the map's lock; the receiver is invoked after the lock is
        // released.
        synchronized(receivers) { receivers[code] }?.invoke(payload)
    }
}

/** A state handed to the host. */
class StatePayload(@JvmField val state: Any?)
