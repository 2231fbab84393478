/*
 * Small holders for throttled work: a semaphore for a slot, and a volatile last start time that is
 * readable across threads.
 */
package queue

import java.util.concurrent.Semaphore

/** A throttle slot: its permit is given back after the task ran. */
class Releaser(@JvmField val semaphore: Semaphore)

/** Keeps the time (ms) its task last started. */
class Timestamped {
    @JvmField @Volatile var lastRunTime = 0L
}
