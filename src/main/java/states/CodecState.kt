package states

/** Helpers for enums stored as ints (1-based, 0 for null). */
object CodecState {
    /** The 0-based ordinal of a stored value. */
    @JvmStatic
    fun ordinal(value: Int): Int = value - 1
}
