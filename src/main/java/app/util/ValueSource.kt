/*
 * A single-method interface, so a Kotlin lambda can supply the int.
 */
package app.util

/** Supplies an int. */
fun interface ValueSource {
    fun currentValue(): Int
}
