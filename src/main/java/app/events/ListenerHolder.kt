/*
 * Holds per-listener bookkeeping, plus a functional interface for an event that is applied to one
 * listener at a time.
 */
package app.events

/** Holds one listener with its release mark, the flags of this iteration and its flush mark. */
class ListenerHolder(@JvmField val listener: Any?) {
    @JvmField var released = false
    @JvmField val flags: MutableSet<Int> = LinkedHashSet()
    @JvmField var flushPending = false
}

/** An event applied to one listener. */
fun interface ListenerEvent {
    fun invoke(listener: Any?)
}
