package ui

import app.ui.graphics.Dimensions
import kotlin.math.roundToInt

/** Display density conversions. */
object Density {
    /** [dp] in pixels on this display, rounded. */
    @JvmStatic
    fun toPixels(dp: Float): Int = (dp * Dimensions.density).roundToInt()
}
