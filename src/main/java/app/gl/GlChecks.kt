/*
 * Precondition helpers for GL code that throw IllegalStateException when the init flag or the
 * calling thread is not as expected.
 */
package app.gl

import java.util.concurrent.atomic.AtomicBoolean

/** Checks made before GL work. */
object GlChecks {
    /** Throws IllegalStateException unless [flag] equals [expected]. */
    @JvmStatic
    fun checkInitialized(flag: AtomicBoolean, expected: Boolean) {
        check(flag.get() == expected) { if (expected) "GL not initialized" else "GL already initialized" }
    }

    /** Throws IllegalStateException off [thread]. */
    @JvmStatic
    fun checkThread(thread: Thread) {
        // Compares by identity, so only the exact Thread object passes.
        check(Thread.currentThread() === thread) { "Not on the GL thread" }
    }
}
