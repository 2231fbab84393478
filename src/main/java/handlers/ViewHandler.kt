/*
 * Base descriptor that turns an on-screen View into a wireframe node. createNode measures the view
 * on screen and clips it against clipRect. It gathers drawable segments and draw commands through
 * open hooks, then asks buildNode, which calls the recursion callback, for each visible child.
 * Subclasses change what a node holds by overriding those hooks. All output coordinates are screen
 * pixels multiplied by scaleX and scaleY.
 */
package handlers

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.capture.DrawableUtils
import app.capture.ViewRectFunction
import model.Bounds
import model.DrawCommand
import model.PointerPayload
import model.PointerSegment
import model.RenderType
import model.ViewKind
import nodes.NodeContext
import util.ListUtils
import viewutils.Check

/** The root view descriptor: names a view class and builds the wireframe node of its views (the int is unused). */
open class ViewHandler(unused: Int = 0) {
    /** The class handled; null when its library is absent, so the descriptor never matches. */
    open fun getViewClass(): Class<*>? = View::class.java

    /** A higher priority wins over a nearer class. */
    open fun getPriority(view: View): Int = 0

    /** True when the view is an instance of this descriptor's class. */
    open fun isCapturable(view: View): Boolean = getViewClass()?.isInstance(view) == true

    open fun getViewType(view: View): ViewKind = ViewKind.VIEW

    open fun getRenderType(view: View): RenderType = RenderType.VIEW

    /**
     * No scroll offset by default, so the node's offset is null.
     */
    open fun getScrollOffset(view: View): Point? = null

    /** Adds the drawable parts, in view coordinates: background, then foreground. */
    open fun collectChildren(view: View, children: ArrayList<PointerSegment>?) {
        // Background first, then foreground, so the segments keep that draw order.
        for (d in listOf(view.background, Check.getForeground(view))) {
            if (d == null) continue
            // The view sets these bounds when it draws; a capture may come first.
            if (d.bounds.isEmpty) d.setBounds(0, 0, view.width, view.height)
            // Segment bounds are view-local here; createNode offsets and scales them afterwards.
            ListUtils.addItem(children, DrawableUtils.toSegment(d, null))
        }
    }

    /** Adds draw commands of the view's own; none here. */
    open fun collectDrawCommands(view: View, list: ArrayList<DrawCommand>) {}

    /** Builds the node of one child through the recursion callback. */
    open fun buildNode(
        view: ViewGroup, child: View?, clipRect: Rect?, parentClipRect: Rect?,
        scaleX: Float, scaleY: Float, buildNode: ViewRectFunction?,
    ): PointerPayload = buildNode!!.buildNodeFromArgs(child, clipRect, parentClipRect, scaleX, scaleY)

    /**
     * Node of [view]: bounds on screen times the scale, complete when nothing of it shows in [clipRect];
     * segments; and, with a callback, one child node per visible child of a group, clipped to this view.
     */
    open fun createNode(
        view: View, clipRect: Rect?, parentClipRect: Rect?, scaleX: Float, scaleY: Float,
        buildNode: ViewRectFunction?, context: NodeContext?,
    ): PointerPayload {
        // Screen position of the top-left corner; for example, a 100 by 50 view at (10, 20) gives
        // screen (10, 20, 110, 70).
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val screen = Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
        // A copy, because intersect overwrites the rect it is called on.
        val visible = Rect(screen)
        // With no clipRect the view counts as shown; intersect returns false and leaves visible
        // unchanged when the rectangles do not overlap.
        val shown = clipRect == null || visible.intersect(clipRect)
        // That is why visible is emptied here, so the children of a hidden view get an empty clip.
        if (!shown) visible.setEmpty()
        val segments = ArrayList<PointerSegment>()
        collectChildren(view, segments)
        for (s in segments) {
            // Offset first, then scale: a segment spanning 0 to 10 at screen x 5 with scaleX 2
            // ends up spanning 10 to 30.
            s.bounds.offset(at[0], at[1])
            s.bounds.scale(scaleX, scaleY)
        }
        val commands = ArrayList<DrawCommand>()
        collectDrawCommands(view, commands)
        var children: MutableList<PointerPayload>? = null
        // Children are collected only for a group when a callback exists; otherwise children stays
        // null, not empty.
        if (view is ViewGroup && buildNode != null) {
            children = ArrayList()
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                // INVISIBLE and GONE children get no node.
                if (child.visibility == View.VISIBLE) {
                    // Each child is clipped to this view's visible part, and the parent clip
                    // passed on is clipRect, or this view's full area when clipRect is null.
                    children.add(buildNode(view, child, visible, clipRect ?: visible, scaleX, scaleY, buildNode))
                }
            }
        }
        // Views with View.NO_ID get a null id; others use their resource id as decimal text.
        val id = if (view.id != View.NO_ID) view.id.toString() else null
        // Node bounds cover the whole view on screen, not only its clipped part.
        val bounds = Bounds(screen).apply { scale(scaleX, scaleY) }
        // The last argument is true exactly when no part of the view lies inside clipRect.
        return PointerPayload(id, view.javaClass.name, getViewType(view), getRenderType(view), bounds, segments,
            commands, getScrollOffset(view), children, !shown)
    }
}

/** The root descriptor under another name. */
typealias BaseHandler = ViewHandler
