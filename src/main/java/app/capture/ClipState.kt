/*
 * Carries a clip result: start and end clipped flags, four edge coordinates and the clip
 * rectangle.
 */
package app.capture

import android.graphics.RectF

class ClipState(
        val startClipped: Boolean,
        val endClipped: Boolean,
        val left: Float,
        val top: Float,
        val right: Float,
        val bottom: Float,
        val clipRect: RectF,
)
