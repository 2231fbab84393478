/*
 * Helpers that turn a drawable into a wireframe segment holding its visible bounds and, when
 * known, its colour.
 */
package app.capture

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import model.Bounds
import model.PointerSegment

object DrawableUtils {
    /** A plain colour or shape, which a wireframe can show as it is. */
    @JvmStatic
    fun isSimple(drawable: Drawable): Boolean = drawable is ColorDrawable || drawable is GradientDrawable || drawable is ShapeDrawable

    /** The drawable's bounds (within [clip] when given) and colour; null when nothing of it shows. */
    @JvmStatic
    fun toSegment(drawable: Drawable, clip: Rect?): PointerSegment? {
        // A copy, because Rect.intersect overwrites its receiver and the drawable's bounds must
        // stay untouched.
        val bounds = Rect(drawable.bounds)
        // intersect shrinks the bounds to the overlap and returns false when the two rects do not
        // meet.
        if (!drawable.isVisible || (clip != null && !bounds.intersect(clip)) || bounds.isEmpty) return null
        // A ShapeDrawable or any other type gets a null colour. A GradientDrawable uses the
        // default colour of its colour state list.
        val color = when (drawable) {
            is ColorDrawable -> drawable.color
            is GradientDrawable -> drawable.color?.defaultColor
            else -> null
        }
        return PointerSegment(Bounds(bounds), color)
    }
}
