/*
 * Models a stream's life as a volatile status. start opens the stream; close sets any status and
 * reports a CloseInfo to the listener, if one is set. stop closes only a started stream, and it
 * returns it to Initial rather than Error so that it can start again at once; on a stream that is
 * not open, stop does nothing.
 */
package remote

import headers.CloseInfo

/** A server stream: started, then closed with a status; the close info goes to [listener]. */
open class Stream {
    @Volatile
    var status = StreamStatus.Initial
        private set
    @JvmField var listener: ((CloseInfo) -> Unit)? = null

    fun isStarted(): Boolean = status == StreamStatus.Open

    open fun start() { status = StreamStatus.Open }

    /** Moves to [status] and reports [info]. */
    open fun close(status: StreamStatus, info: CloseInfo) {
        this.status = status
        listener?.invoke(info)
    }

    /** Closes a started stream so it can start again at once. */
    fun stop() {
        if (isStarted()) close(StreamStatus.Initial, CloseInfo(0, null))
    }
}

enum class StreamStatus { Initial, Open, Error }
