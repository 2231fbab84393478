/*
 * A process-wide atomic counter; the first id is 1, and ids do not repeat unless the long wraps
 * around.
 */
package counters

import java.util.concurrent.atomic.AtomicLong

/** Hands out increasing event ids. */
object IdCounter {
    private val last = AtomicLong()

    @JvmStatic
    fun next(): Long = last.incrementAndGet()
}
