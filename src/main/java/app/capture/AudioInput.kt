/*
 * Represents a recorder-backed audio source. It holds an integer state code, the listener registry
 * currently receiving audio, a pool of direct byte buffers, a polling flag and the latest
 * amplitude. Callers change state through setState and route output through attach.
 */
package app.capture

import android.media.AudioRecord
import app.stream.ListenerRegistry
import java.nio.ByteBuffer

/**
 * Audio source: its recorder, the registry it feeds, its buffers and polling. Its state is coded
 * as ordinal + 1: 1 configured, 2 started, 3 released.
 */
class AudioInput(val audioRecord: AudioRecord, bufferCount: Int, bufferSize: Int) {
    /**
     * Starts at 1, the configured state.
     */
    private var code = 1
    val state: Int get() = code
    var currentRegistry: ListenerRegistry? = null
        private set
    val bufferProvider = Buffers(bufferCount, bufferSize)
    var polling = false
    /** Loudest recent sample, as a fraction of full scale. */
    var amplitude = 0.0

    /**
     * Stores the code as given; no transition is checked.
     */
    fun setState(state: Int) {
        code = state
    }

    /** Sends audio to [registry] from now on; null detaches. */
    fun attach(registry: ListenerRegistry?) {
        // Replaces any previous registry.
        currentRegistry = registry
    }

    fun stopPolling() {
        polling = false
    }

    /** Reusable audio buffers; released with the source. */
    class Buffers(count: Int, size: Int) {
        /**
         * Allocates count direct buffers of size bytes up front. A count of 0 gives an empty pool.
         */
        val free = ArrayDeque(List(count) { ByteBuffer.allocateDirect(size) })

        fun release() {
            // Empties the pool and drops the references to every buffer.
            free.clear()
        }
    }
}
