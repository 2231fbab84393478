/*
 * Checks the SDK level before reading View.foreground, because that getter first appeared in API
 * 23 (M).
 */
package viewutils

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View

object Check {
    /** The view's foreground drawable; null before API 23. */
    @JvmStatic
    fun getForeground(view: View): Drawable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) view.foreground else null
}
