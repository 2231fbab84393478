/*
 * Adds the SwitchCompat track and thumb drawables as segments after the parts the base handler
 * adds. The class is looked up by name.
 */
package app.capture

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import model.PointerSegment
import reflection.ClassResolver
import util.ListUtils
import java.util.ArrayList

open class SwitchCompatHandler : PartsHandler() {

    val switchClass: Class<*>? = ClassResolver.findClass(
            "androidx.appcompat.widget.SwitchCompat"
    )

    override fun getViewClass(): Class<*>? {
        return switchClass
    }

    final override fun addSwitchParts(view: View, segments: ArrayList<PointerSegment>?) {
        super.addSwitchParts(view, segments)
        // Views that are not SwitchCompat keep only the base parts.
        if (view !is SwitchCompat) {
            return
        }
        // Any exception from the getter becomes null.
        val trackDrawable = runCatching { view.getTrackDrawable() }.getOrNull()
        val trackSegment = trackDrawable?.let { drawable ->
            DrawableUtils.toSegment(drawable, null)
        }
        // The track goes in before the thumb. A missing or failing drawable yields null, which is
        // still passed to ListUtils.addItem.
        ListUtils.addItem(segments, trackSegment)
        val thumbDrawable = runCatching { view.getThumbDrawable() }.getOrNull()
        val thumbSegment = thumbDrawable?.let { drawable ->
            DrawableUtils.toSegment(drawable, null)
        }
        ListUtils.addItem(segments, thumbSegment)
    }
}
