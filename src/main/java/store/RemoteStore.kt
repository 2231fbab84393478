package store

import app.net.ListenStream
import app.net.UploadStream
import remote.RemoteState

/** The network side of the client: the watch and write streams and the online state. */
class RemoteStore(
    val stateTracker: RemoteState = RemoteState(),
    val writeStream: UploadStream = UploadStream(),
    val watchStream: ListenStream = ListenStream()
) {
    var networkEnabled = false

    /** Stops both streams. */
    fun closeStreams() {
        watchStream.stop()
        writeStream.stop()
    }

    /** Marks the network enabled and starts both streams. */
    fun enableNetwork() {
        networkEnabled = true
        watchStream.start()
        writeStream.start()
    }
}
