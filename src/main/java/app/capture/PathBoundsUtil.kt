/*
 * Formats a Path by its computed bounds, reusing one shared RectF rather than allocating each
 * time.
 */
package app.capture

import android.graphics.Path
import android.graphics.RectF

private val tmpBounds =
    RectF()

fun Path.toDebugString(): String {
    val bounds = tmpBounds
    computeBounds(bounds, false)
    return "Path(bounds: $bounds)"
}
