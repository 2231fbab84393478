/*
 * Shifts all four edges in place, keeping width and height, and changes the receiver itself.
 */
package geometry

import model.Bounds

/** Moves the rectangle by float deltas. */
fun Bounds.translate(dx: Float, dy: Float) {
    left += dx; right += dx; top += dy; bottom += dy
}
