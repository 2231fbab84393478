/*
 * Prints messages built with String.format to the Android log under the fixed tag "Firestore",
 * with the caller's tag in brackets. The mutable level, 2 by default, hides debug calls until it
 * is set to 1 or lower. The Long overload ignores that level and filters by its own threshold
 * instead.
 */
package logging

import android.util.Log

/** Firestore-style logger: level 1 logs debug and up, 2 warnings only. */
object Logger {
    @JvmStatic
    var level = 2

    @JvmStatic
    fun isDebugEnabled(): Boolean = level <= 1

    @JvmStatic
    fun isLoggable(): Boolean = isDebugEnabled()

    /** Logs `String.format(format, args)` under [tag] at [level] (1 debug, 2 warn) when that level is on. */
    @JvmStatic
    fun log(level: Int, tag: String, format: String, vararg args: Any?) {
        // A message below the current level returns here, before String.format runs.
        if (level < this.level) return
        Log.println(if (level <= 1) Log.DEBUG else Log.WARN, "Firestore", "[$tag]: " + String.format(format, *args))
    }

    @JvmStatic
    fun debug(tag: String, format: String, vararg args: Any?) = log(1, tag, format, *args)

    @JvmStatic
    fun warn(tag: String, format: String, vararg args: Any?) = log(2, tag, format, *args)

    /** Writes message() under tag from level 4 (info) up; 8 and up are warnings. */
    @JvmStatic
    fun log(level: Long, tag: String, message: () -> Any?) {
        if (level >= 4) Log.println(if (level >= 8) Log.WARN else Log.INFO, tag, message().toString())
    }
}
