/*
 * A single-thread executor that runs submitted tasks one after another in submission order.
 */
package app.core

import java.util.concurrent.Executors
import java.util.concurrent.Future

/** Runs tasks one at a time, in order, on its own daemon thread. */
class AsyncQueue {
    /**
     * A daemon thread, so a pending task does not keep the JVM alive.
     */
    private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "AsyncQueue").apply { isDaemon = true } }

    fun enqueue(task: Runnable): Future<*> = executor.submit(task)
}
