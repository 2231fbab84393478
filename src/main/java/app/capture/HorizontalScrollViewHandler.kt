/*
 * Matches HorizontalScrollView and reports the view's current scroll position as its scroll
 * offset, which subclasses cannot override.
 */
package app.capture

import android.graphics.Point
import android.view.View
import android.widget.HorizontalScrollView
import handlers.ViewHandler

open class HorizontalScrollViewHandler : ViewHandler(0) {

    override fun getViewClass(): Class<*> {
        return HorizontalScrollView::class.java
    }

    final override fun getScrollOffset(view: View): Point {
        return Point(view.scrollX, view.scrollY)
    }
}
