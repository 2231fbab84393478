/*
 * Reads the system display density anew on every access; nothing is cached.
 */
package app.ui.graphics

import android.content.res.Resources

object Dimensions {
    /** The system display density (pixels per dp). */
    @JvmStatic
    val density: Float
        get() = Resources.getSystem().displayMetrics.density
}
