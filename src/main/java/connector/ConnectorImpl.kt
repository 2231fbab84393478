/*
 * Passes each event's origin, name and params unchanged to the sink.
 */
package connector

import android.os.Bundle

/** Analytics connector; hands each event to the measurement [sink]. */
class ConnectorImpl(private val sink: Sink) {
    /**
     * A fun interface, so the sink can be a lambda.
     */
    fun interface Sink {
        fun log(origin: String, name: String, params: Bundle?)
    }

    fun logEvent(origin: String, name: String, params: Bundle?) = sink.log(origin, name, params)
}
