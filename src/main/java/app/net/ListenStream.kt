package app.net

import remote.Pinger
import remote.Stream

/** The watch stream to the backend. */
class ListenStream : Stream(), Pinger {
    /** Prepares the stream for an immediate restart. */
    override fun ping() = stop()
}
