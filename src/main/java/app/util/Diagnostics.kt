package app.util

import diagnostics.Log2

/** State checks and error logging. */
object Diagnostics {
    @JvmStatic
    fun checkState(condition: Boolean) {
        if (!condition) throw IllegalStateException()
    }

    @JvmStatic
    fun logError(tag: String, message: String, t: Throwable) = Log2.error(tag, message, t)
}
