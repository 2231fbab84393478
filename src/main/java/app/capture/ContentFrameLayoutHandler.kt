/*
 * Matches the AppCompat ContentFrameLayout class, looked up by name when the handler is built, and
 * gives such views priority 1.
 */
package app.capture

import android.view.View
import handlers.ViewHandler
import reflection.ClassResolver

class ContentFrameLayoutHandler : ViewHandler() {

    val contentFrameClass: Class<*>? = ClassResolver.findClass(
            "androidx.appcompat.widget.ContentFrameLayout"
    )

    override fun getViewClass(): Class<*>? {
        return contentFrameClass
    }

    override fun getPriority(view: View): Int {
        return 1
    }
}
