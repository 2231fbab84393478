package logging

import android.util.Log

/** Firestore-style logger: level 1 is debug, 2 is warn; lower levels than [level] are dropped. */
object Logger {
    @JvmStatic
    var level = 2

    /** Logs `String.format(format, args)` under [tag] when [level] is enabled. */
    @JvmStatic
    fun log(level: Int, tag: String, format: String, vararg args: Any?) {
        if (level < Logger.level) return
        Log.println(if (level <= 1) Log.DEBUG else Log.WARN, "Firestore", "[$tag]: " + String.format(format, *args))
    }
}
