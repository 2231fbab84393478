package app.net

import app.rpc.Stream
import remote.Pinger

/** The watch stream to the backend. */
class ListenStream : Stream<Any?, Any?, Any?>(), Pinger {
    /** Prepares the stream for an immediate restart. */
    override fun ping() = stop()
}
