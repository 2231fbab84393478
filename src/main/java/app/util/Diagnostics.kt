package app.util

import android.util.Log

/** State checks and error logging. */
object Diagnostics {
    @JvmStatic
    fun checkState(condition: Boolean) {
        if (!condition) throw IllegalStateException()
    }

    @JvmStatic
    fun logError(tag: String, message: String, t: Throwable) {
        Log.e(tag, message, t)
    }
}
