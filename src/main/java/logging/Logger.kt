package logging

import android.util.Log

/** A log whose messages are built only when their level is written. */
object Logger {
    /** The lowest level written. */
    @JvmField
    var minLevel = 4L

    /** Writes message() under tag when level is at least [minLevel]; 8 and up are warnings. */
    @JvmStatic
    fun log(level: Long, tag: String, message: () -> Any?) {
        if (level >= minLevel) Log.println(if (level >= 8) Log.WARN else Log.INFO, tag, message().toString())
    }
}
