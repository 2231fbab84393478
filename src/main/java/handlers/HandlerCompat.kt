/*
 * Calls Handler.createAsync directly, so it needs API level 28 or later to run.
 */
package handlers

import android.os.Handler
import android.os.Looper

object HandlerCompat {
    /** A handler whose messages are not synchronized with vsync barriers (API 28+). */
    @JvmStatic
    fun createAsync(looper: Looper): Handler = Handler.createAsync(looper)
}
