/*
 * Adds a bridge's JSON reply for a platform view as child nodes. Each node is converted, scaled
 * and moved onto the view's node, and the capture flag is then finished.
 */
package app.capture

import android.graphics.Rect
import android.view.View
import convert.NodeConverter
import flags.ViewFlag
import kotlin.jvm.internal.Ref
import model.PointerPayload
import org.json.JSONArray
import java.lang.ref.WeakReference

/**
 * Receives a bridge's reply for a platform view: each node is scaled and placed at the view's
 * node (the clip rect is not needed), added to [children], and the flag is finished on every path.
 */
class PlatformViewCallback(
    private val viewRef: WeakReference<View>,
    private val handler: PlatformViewHandler,
    clipRect: Rect?,
    private val scaleX: Float,
    private val scaleY: Float,
    private val payload: Ref.ObjectRef<PointerPayload>,
    private val children: MutableList<PointerPayload>,
    private val flag: ViewFlag,
) : (JSONArray?) -> Any? {
    override fun invoke(reply: JSONArray?): Any? {
        // Held weakly, so a view collected before the reply arrives adds no nodes.
        val view = viewRef.get()
        if (reply != null && view != null) {
            val at = payload.element.bounds
            for (i in 0 until reply.length()) {
                val node = NodeConverter.toNode(reply.getJSONObject(i), "")
                // Combines the view's own scale with the capture scale: view scaleX 2 and capture
                // 0.5 give 1.
                handler.injectChartSelectionDecorations(node, view.scaleX * scaleX, view.scaleY * scaleY, 0, 0)
                // Moves the node to the left and top of the view's node bounds.
                PlatformViewHandler.offsetNode(node, at.left, at.top, 0, 0)
                children.add(node)
            }
        }
        // Also reached when the reply is null or the view is gone.
        flag.finish()
        return Unit
    }
}
