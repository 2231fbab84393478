package app.net

import app.rpc.Stream
import remote.Closer

/** The write stream to the backend. */
class UploadStream : Stream<Any?, Any?, Any?>(), Closer {
    /** Prepares the stream for an immediate restart. */
    override fun close() = stop()
}
