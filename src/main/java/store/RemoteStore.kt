/*
 * Ties the online state tracker to the write and watch streams and a network-enabled flag.
 * stopStreams stops the watch stream, then the write stream, each only if started, and leaves
 * networkEnabled untouched. startStreams sets networkEnabled and starts whichever stream is not
 * running, so a second call starts nothing twice. closeStreams and enableNetwork only delegate,
 * and stateTracker, closer and pinger return the same objects under other names.
 */
package store

import app.net.ListenStream
import app.net.UploadStream
import remote.RemoteState

/** The network side of the client: the write and watch streams, run while the network is enabled, and the online state. */
class RemoteStore(
    @JvmField val onlineState: RemoteState = RemoteState(),
    @JvmField val writeStream: UploadStream = UploadStream(),
    @JvmField val watchStream: ListenStream = ListenStream(),
) {
    @JvmField @Volatile var networkEnabled = true

    /** The online state, as the sync engine names it. */
    val stateTracker get() = onlineState

    /** The write stream, as the restart after a reachability change names it. */
    val closer get() = writeStream

    /** The watch stream, as the restart after a reachability change names it. */
    val pinger get() = watchStream

    fun stopStreams() {
        watchStream.stop()
        writeStream.stop()
    }

    fun closeStreams() = stopStreams()

    /** Enables the network again and starts the streams not running. */
    fun startStreams() {
        networkEnabled = true
        if (!watchStream.isStarted()) watchStream.start()
        if (!writeStream.isStarted()) writeStream.start()
    }

    fun enableNetwork() = startStreams()
}
