/*
 * Matches views of the Compose view-interop holder class, looked up by name when the handler is
 * built, and gives them priority 1.
 */
package app.capture

import android.view.View
import handlers.ViewHandler
import reflection.ClassResolver

open class AndroidViewHolderHandler : ViewHandler() {

    val composeHolderClass: Class<*>? = ClassResolver.findClass(
            "androidx.compose.ui.viewinterop.AndroidViewHolder"
    )

    override fun getViewClass(): Class<*>? {
        return composeHolderClass
    }

    override fun getPriority(view: View): Int {
        return 1
    }
}
