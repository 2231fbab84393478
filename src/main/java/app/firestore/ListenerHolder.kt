/*
 * Wraps an event-channel stream handler whose sink field holds the sink of the stream that is open
 * now.
 */
package app.firestore

/** Holds the stream handler of one event channel. */
class ListenerHolder(val listener: StreamListener = StreamListener())

/** Event-channel stream handler: keeps the sink of the open stream. */
class StreamListener {
    var sink: Any? = null
}
