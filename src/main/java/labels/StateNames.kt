/*
 * Turns an int encoder state into its name; codes start at 1, so 3 gives PAUSED, and anything
 * outside 1..9 gives "null".
 */
package labels

/** Names of the int-coded encoder states (code = ordinal + 1). */
object StateNames {
    private val NAMES = arrayOf(
        "CONFIGURED", "STARTED", "PAUSED", "STOPPING", "PENDING_START",
        "PENDING_START_PAUSED", "PENDING_RELEASE", "ERROR", "RELEASED"
    )

    @JvmStatic
    fun nameOf(state: Int): String = NAMES.getOrNull(state - 1) ?: "null"
}
