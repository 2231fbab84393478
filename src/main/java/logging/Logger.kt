package logging

import android.util.Log

/** Firestore-style logger: level 1 is debug, 2 is warn; lower levels than [level] are dropped. */
object Logger {
    @JvmStatic
    var level = 2

    /** The lowest level [log] with a message supplier writes. */
    @JvmField
    var minLevel = 4L

    /** Logs `String.format(format, args)` under [tag] when [level] is enabled. */
    @JvmStatic
    fun log(level: Int, tag: String, format: String, vararg args: Any?) {
        if (level < Logger.level) return
        Log.println(if (level <= 1) Log.DEBUG else Log.WARN, "Firestore", "[$tag]: " + String.format(format, *args))
    }

    /** Writes message() under tag when level is at least [minLevel]; 8 and up are warnings. */
    @JvmStatic
    fun log(level: Long, tag: String, message: () -> Any?) {
        if (level >= minLevel) Log.println(if (level >= 8) Log.WARN else Log.INFO, tag, message().toString())
    }
}
