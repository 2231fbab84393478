package app.firestore

import app.sink.StreamSink

/** Holds the stream handler of one event channel. */
class ListenerHolder(val listener: StreamListener = StreamListener())

/** Event-channel stream handler: keeps the sink from listen to cancel. */
class StreamListener {
    var sink: Any? = null

    fun onListen(sink: StreamSink) {
        this.sink = sink
    }

    fun onCancel() {
        sink = null
    }
}
