/*
 * The recursion hook: given one child with its clip rectangles and scale, returns that child's
 * node.
 */
package callbacks

import model.PointerPayload

/** Builds the node of a child view: (view, clipRect, parentClipRect, scaleX, scaleY). */
interface NodeBuilderCallback {
    fun buildNodeFromArgs(view: Any?, clipRect: Any?, parentClipRect: Any?, scaleX: Float?, scaleY: Float?): PointerPayload
}
