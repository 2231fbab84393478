/*
 * Keeps a concurrent set of classes disabled after a throw. A class is added before the error is
 * logged and is never removed.
 */
package app.safety

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/** Disables a feature, keyed by class, after it throws. */
object CrashGuard {
    private val disabled = ConcurrentHashMap.newKeySet<Class<*>>()

    @JvmStatic
    fun isDisabled(cls: Class<*>): Boolean = cls in disabled

    /** Reports [t] and disables [cls] from now on. */
    @JvmStatic
    fun handleThrowable(t: Throwable, cls: Class<*>) {
        disabled.add(cls)
        Log.e("CrashGuard", "Disabled ${cls.simpleName}", t)
    }
}
