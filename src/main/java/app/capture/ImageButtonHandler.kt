/*
 * Matches ImageButton views with the inherited button handling and reports them as BUTTON, a kind
 * that subclasses cannot change.
 */
package app.capture

import android.view.View
import android.widget.ImageButton
import model.ViewKind

open class ImageButtonHandler : ButtonBaseHandler() {

    val buttonClass: Class<*> = ImageButton::class.java

    override fun getViewClass(): Class<*> {
        return buttonClass
    }

    final override fun getViewType(view: View): ViewKind {
        return ViewKind.BUTTON
    }
}
