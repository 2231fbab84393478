/*
 * Small holders around one encoder: its host with a reset flag, a subscriber registry, output
 * frames, and the sink interface that receives output.
 */
package codec

/** Host of the codec callbacks of one encoder. */
class CodecHost(@JvmField val controller: Controller) {
    /** Set once the codec is reset; a later output-format change is then only logged (other callbacks still run). */
    @JvmField @Volatile var codecReset = false
}

/** Holds the event subscribers. */
class ListenerRegistry {
    /**
     * CopyOnWriteArrayList lets subscribers be iterated while others are added or removed, with
     * each change copying the backing array.
     */
    @JvmField val subscribers: MutableCollection<subscriptions.Subscriber> = java.util.concurrent.CopyOnWriteArrayList()
}

/** An encoded output frame. */
class OutputFrame(@JvmField val data: ByteArray)

/** Receives encoder output: format changes, frames and errors. */
interface OutputSink {
    fun onOutputFormat(format: channels.FormatWrapper)

    fun onFrame(frame: OutputFrame)

    fun onError(code: Int, message: String?, cause: Throwable?)
}
