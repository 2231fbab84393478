package app.net

import remote.Closer
import remote.Stream

/** The write stream to the backend. */
class UploadStream : Stream(), Closer {
    /** Prepares the stream for an immediate restart. */
    override fun close() = stop()
}
