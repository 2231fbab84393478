package capture

import states.CodecState

/** Decodes the int-coded enums, which number their constants from 1. */
object Ordinals {
    @JvmStatic
    fun indexOf(value: Int): Int = CodecState.ordinal(value)
}
