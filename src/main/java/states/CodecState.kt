package states

/** Helpers for enums stored as ordinal + 1 (0 means unset). */
object CodecState {
    /** The ordinal of a coded value. */
    @JvmStatic
    fun ordinal(code: Int): Int = code - 1
}
