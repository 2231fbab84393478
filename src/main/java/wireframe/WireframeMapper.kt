/*
 * A fun interface, so a Kotlin lambda that takes one element can implement it directly.
 */
package wireframe

/** Maps a captured element to its wireframe form; null drops it. */
fun interface WireframeMapper {
    fun map(element: Any?): Any?
}
