/*
 * Wraps a delegate with a lock object and a counter that callers update while holding the lock.
 */
package app.stream

/** Owns a stream, or an exposure state: a [counter] guarded by [lock]. */
class StreamOwner(@JvmField val delegate: Any?) {
    @JvmField val lock = Any()
    @JvmField var counter = 0

    /** The owned stream, as the header and close callbacks name it. */
    val stream get() = delegate
}
