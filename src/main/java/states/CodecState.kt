package states

/** Helpers for enums coded as ints 1..n. */
object CodecState {
    /** The codes 1..[count] of an enum of [count] values. */
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }
}
