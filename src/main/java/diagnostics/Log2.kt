package diagnostics

import android.util.Log

/** Tagged warn/error log. */
object Log2 {
    @JvmStatic
    fun error(tag: String, message: String, t: Throwable) {
        Log.e(tag, message, t)
    }
}
