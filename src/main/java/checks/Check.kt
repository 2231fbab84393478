/*
 * Callable from Java as Check.verify; the caller builds the message even when the check passes.
 */
package checks

/** State checks. */
object Check {
    /** Throws IllegalStateException([message]) when [condition] is false. */
    @JvmStatic
    fun verify(message: String, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }
}
