/*
 * Static helpers for enums coded as ints, where code n stands for ordinal n - 1 and 0 means none.
 * E.g. values(3) gives 1, 2, 3, and ordinal(3) gives 2, while ordinal(0) gives -1, which is no
 * valid ordinal. rejectWith fails a completer with a CancellationException that carries the
 * message.
 */
package states

import app.future.Listener
import java.util.concurrent.CancellationException

/** Helpers for int-coded enum values, whose codes are the ordinal plus one (0 is none). */
object CodecState {
    /** Ordinal of an int-coded value. */
    @JvmStatic
    fun ordinal(code: Int): Int = code - 1

    @JvmStatic
    fun ordinalOf(code: Int): Int = ordinal(code)

    /** Whether two int-coded values are the same. */
    @JvmStatic
    fun same(a: Int, b: Int): Boolean = a == b

    /** Fails [completer] with a cancellation carrying [message]. */
    @JvmStatic
    fun rejectWith(message: String, completer: Listener) {
        completer.setException(CancellationException(message))
    }

    /** The codes 1..[count] of an enum of [count] values. */
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }
}
