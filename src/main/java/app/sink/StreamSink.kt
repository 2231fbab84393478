/*
 * A sink interface for sending events over an event channel and then closing it.
 */
package app.sink

/** Event-channel sink. */
interface StreamSink {
    fun send(event: Any?)

    /** Ends the stream. */
    fun close()
}
