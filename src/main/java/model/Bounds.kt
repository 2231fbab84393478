/*
 * offset forwards to geometry's translate with float deltas, and scale multiplies the edges in
 * place; e.g. scale(2f, 0.5f) turns (1, 4, 3, 8) into (2, 2, 6, 4).
 */
package model

import android.graphics.Rect
import geometry.translate

/** A mutable float rectangle: node and segment bounds. */
data class Bounds(var left: Float, var top: Float, var right: Float, var bottom: Float) {
    constructor(r: Rect) : this(r.left.toFloat(), r.top.toFloat(), r.right.toFloat(), r.bottom.toFloat())

    fun offset(dx: Int, dy: Int) = translate(dx.toFloat(), dy.toFloat())

    /** Multiplies every edge by the scale of its axis. */
    fun scale(sx: Float, sy: Float) {
        left *= sx; right *= sx; top *= sy; bottom *= sy
    }
}
