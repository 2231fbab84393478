/*
 * A lookup table, indexed by pointer type ordinal, that gives each type's case.
 */
package app.orientation

/** Maps a pointer type's ordinal to its case (1 to 4); 0 for the unmapped last type. */
object PointerTypeMapping {
    @JvmField
    val ordinals = intArrayOf(1, 2, 3, 4, 0)
}
