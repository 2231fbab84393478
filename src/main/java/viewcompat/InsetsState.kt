/*
 * Plain inset values: systemTop just returns top, and a state built without impl gets an
 * InsetsImpl whose consumed flag is false.
 */
package viewcompat

/** Window insets in pixels; equal when all sides and the consumed state match. */
data class InsetsState(val left: Int, val top: Int, val right: Int, val bottom: Int, val impl: InsetsImpl = InsetsImpl(false)) {
    fun systemTop(): Int = top
}

/** Whether the insets were consumed. */
data class InsetsImpl(private val consumed: Boolean) {
    fun isConsumed(): Boolean = consumed
}
