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
    fun isSimple(d: Drawable): Boolean = d is ColorDrawable || d is GradientDrawable || d is ShapeDrawable

    /** The drawable's bounds (within [clip] when given) and colour; null when nothing of it shows. */
    @JvmStatic
    fun toSegment(d: Drawable, clip: Rect?): PointerSegment? {
        val r = Rect(d.bounds)
        if (!d.isVisible || (clip != null && !r.intersect(clip)) || r.isEmpty) return null
        val color = when (d) {
            is ColorDrawable -> d.color
            is GradientDrawable -> d.color?.defaultColor
            else -> null
        }
        return PointerSegment(Bounds(r), color)
    }
}
