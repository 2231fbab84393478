/*
 * Fits a received node subtree into place by scaling it, then offsetting it.
 */
package app.capture

import model.PointerPayload

/** Scales a received subtree, then moves it to [left], [top]. */
fun PlatformViewHandler.injectChartSelectionDecorations(
    contentNode: PointerPayload, scaleX: Float, scaleY: Float, left: Int, top: Int,
) {
    // Scaling first means the offset that follows is applied unscaled.
    scaleNode(contentNode, scaleX, scaleY)
    PlatformViewHandler.offsetNode(contentNode, 0f, 0f, left, top)
}

/**
 * Scales each node's bounds, its segments and its whole subtree. A null segments or children list
 * is skipped.
 */
private fun scaleNode(node: PointerPayload, sx: Float, sy: Float) {
    node.bounds.scale(sx, sy)
    node.segments?.forEach { it.bounds.scale(sx, sy) }
    node.children?.forEach { scaleNode(it, sx, sy) }
}
