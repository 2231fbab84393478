package ui

import android.content.res.Resources
import kotlin.math.roundToInt

/** Display density conversions. */
object Density {
    /** [dp] in pixels on this display, rounded. */
    @JvmStatic
    fun toPixels(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
