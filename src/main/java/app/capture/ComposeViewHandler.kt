package app.capture

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import markers.ComposeMarker
import model.PointerPayload
import model.PointerSegment
import java.util.ArrayList

class ComposeViewHandler : ViewGroupHandler(0) {

    val composeClass: Class<*>?

    init {
        ComposeHelper()
        // Any failure while loading the marker class, an Error such as NoClassDefFoundError
        // included, leaves composeClass null. The handler then reports no view class.
        composeClass = try {
            val markerClass = ComposeMarker::class.java
            // touches the class so that it is loaded and initialized
            ComposeMarker.value
            markerClass
        } catch (e: Throwable) {
            null
        }
    }

    override fun getViewClass(): Class<*>? {
        return composeClass
    }

    /**
     * This only delegates to ViewGroupHandler and changes no behavior.
     */
    override fun buildNode(
            view: ViewGroup,
            child: View?,
            clipRect: Rect?,
            parentClipRect: Rect?,
            scaleX: Float,
            scaleY: Float,
            buildNode: ViewRectFunction?,
    ): PointerPayload {
        return super.buildNode(view, child, clipRect, parentClipRect, scaleX, scaleY, buildNode)
    }

    /**
     * This only delegates to ViewGroupHandler and changes no behavior.
     */
    override fun collectChildren(view: View, children: ArrayList<PointerSegment>?) {
        super.collectChildren(view, children)
    }
}
