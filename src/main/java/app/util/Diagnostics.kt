/*
 * Static helpers, usable from Java as plain statics: a state check that throws without a message,
 * and error logging forwarded to TaggedLog.
 */
package app.util

import diagnostics.TaggedLog

/** State checks and error logging. */
object Diagnostics {
    @JvmStatic
    fun checkState(condition: Boolean) {
        if (!condition) throw IllegalStateException()
    }

    @JvmStatic
    fun logError(tag: String, message: String, t: Throwable) = TaggedLog.error(tag, message, t)
}
