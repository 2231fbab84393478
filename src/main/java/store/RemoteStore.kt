package store

import remote.Closer
import remote.Pinger
import remote.RemoteState
import remote.Stream

/** Runs the remote [streams] while the network is enabled. */
class RemoteStore(
    @JvmField val onlineState: RemoteState,
    @JvmField val closer: Closer,
    @JvmField val pinger: Pinger,
    private vararg val streams: Stream
) {
    @JvmField @Volatile var networkEnabled = true

    fun stopStreams() = streams.forEach { it.stop() }

    /** Enables the network again and starts the streams not running. */
    fun startStreams() {
        networkEnabled = true
        for (s in streams) if (!s.isStarted()) s.start()
    }
}
