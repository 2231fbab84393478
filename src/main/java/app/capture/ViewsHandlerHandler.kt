/*
 * Matches the Compose AndroidViewsHandler class, looked up by name when the handler is built, with
 * priority 1 for such views.
 */
package app.capture

import android.view.View
import handlers.ViewHandler
import reflection.ClassResolver

class ViewsHandlerHandler : ViewHandler() {

    val viewsHandlerClass: Class<*>? = ClassResolver.findClass(
            "androidx.compose.ui.platform.AndroidViewsHandler"
    )

    override fun getViewClass(): Class<*>? {
        return viewsHandlerClass
    }

    override fun getPriority(view: View): Int {
        return 1
    }
}
