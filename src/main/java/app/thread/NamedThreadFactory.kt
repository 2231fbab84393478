/*
 * Names threads with a per-factory counter starting at 1, so the first thread of a factory named
 * io is io-1, and sets each thread's priority.
 */
package app.thread

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Makes threads named "[name]-1", "[name]-2", ... with the given thread [priority]. */
class NamedThreadFactory(private val name: String, private val priority: Int) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(r: Runnable): Thread =
        Thread(r, "$name-${count.incrementAndGet()}").also { it.priority = priority }
}
