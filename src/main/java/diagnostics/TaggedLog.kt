/*
 * Forwards to android.util.Log as Java statics, with no filtering or formatting added.
 */
package diagnostics

import android.util.Log

/** Tagged warning and error log. */
object TaggedLog {
    @JvmStatic
    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String, t: Throwable) {
        Log.e(tag, msg, t)
    }
}
