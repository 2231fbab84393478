/*
 * Handles a chart selection result. It converts the selected content into a node and has the
 * platform view handler add selection decorations. The decorations are scaled by the view's own
 * scale times the given factors and placed at the bounds' top-left corner. It then visits the
 * chart node held in chartRef with a NodeCallback and adds the selection node to results. For
 * example, a view scaleX of 1.5 with a factor of 2 gives a scaleX of 3.0.
 */
package app.capture

import android.graphics.Rect
import android.view.View
import callback.NodeCallback
import chart.SelectionResult
import convert.NodeConverter
import kotlin.jvm.internal.Ref
import model.ContentNode
import sync.PendingTask
import tree.NodeTraversal
import java.lang.ref.WeakReference

class ChartPointCollector(
    private val viewRef: WeakReference<View>,
    private val overlayHelper: PlatformViewHandler,
    private val bounds: Rect,
    private val scaleXFactor: Float,
    private val scaleYFactor: Float,
    private val chartRef: Ref.ObjectRef<*>,
    private val results: MutableList<ContentNode>,
    private val continuation: PendingTask,
) : (SelectionResult?) -> Any? {
    override fun invoke(selection: SelectionResult?): Any? {
        val view = viewRef.get()
        if (selection != null && view != null) {
            val selectionNode = NodeConverter.toNode(selection.content, "")
            overlayHelper.injectChartSelectionDecorations(
                contentNode = selectionNode,
                scaleX = view.scaleX * scaleXFactor,
                scaleY = view.scaleY * scaleYFactor,
                left = bounds.left,
                top = bounds.top,
            )
            NodeTraversal.visit(
                chartRef.element as ContentNode,
                NodeCallback(
                    selectionNode,
                    13,
                ),
            )
            // 選択情報を結果に追加
            results.add(selectionNode)
        }
        // The pending task is finished on every path, including a null selection or a collected
        // view, so anything waiting on it is always released.
        continuation.finish()
        return Unit
    }
}
