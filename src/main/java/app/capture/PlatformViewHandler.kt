/*
 * Captures views of classes that a bridge registered. It builds the usual node and attaches a
 * child list and a completion flag. When the view exposes a binary messenger with a channel in the
 * bridge registry, it posts a PostTask to the main thread, and PlatformViewCallback later fills
 * that list; otherwise the callback runs at once with null. SurfaceViews are refused, and so are
 * groups whose subtree holds a SurfaceView or a drawable that DrawableUtils does not call simple.
 */
package app.capture

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import bridges.BridgeInterface
import flags.ViewFlag
import viewutils.Check
import nodes.NodeContext
import geometry.translate
import kotlin.jvm.internal.Ref
import tasks.PostTask
import timing.TimingSample
import messaging.BinaryMessengerHost
import handlers.ViewHandler
import registry.ViewBridgeRegistry
import model.PointerPayload
import java.lang.ref.WeakReference

class PlatformViewHandler(
        private val viewClass: Class<*>?,
        val bridgeInterface: BridgeInterface
) : ViewHandler() {

    override fun getViewClass(): Class<*>? {
        return viewClass
    }

    override fun getPriority(view: View): Int {
        return 1
    }

    override fun isCapturable(view: View): Boolean {
        // Groups are checked recursively with isPlainTree, while a plain View only has to pass the
        // SurfaceView test and the base check.
        return view !is SurfaceView && super.isCapturable(view) && (view !is ViewGroup || isPlainTree(view))
    }

    override fun createNode(
            view: View,
            clipRect: Rect?,
            parentClipRect: Rect?,
            scaleX: Float,
            scaleY: Float,
            buildNode: ViewRectFunction?,
            context: NodeContext?
    ): PointerPayload {
        // The payload sits in a Ref so that the callback shares one mutable slot with this method
        // and sees the copy made below.
        val payload = Ref.ObjectRef<PointerPayload>()
        payload.element = super.createNode(view, clipRect, parentClipRect, scaleX, scaleY, buildNode, context)
        // The base node's list is reused when it exists, so children the callback adds later land
        // in the same list the returned node holds.
        val segments = payload.element!!.children ?: ArrayList()
        val isComplete = ViewFlag(true)
        payload.element = payload.element!!.copy(children = segments, completionFlag = isComplete)
        val weakView = WeakReference(view)
        val onResult = PlatformViewCallback(weakView, this, clipRect, scaleX, scaleY, payload, segments, isComplete)
        val bridgeRegistry = bridgeInterface as ViewBridgeRegistry
        val binaryMessengerHost = view as? BinaryMessengerHost
        // With no messenger, or no channel registered for it, the callback runs synchronously with
        // null before the node is returned.
        if (binaryMessengerHost == null) {
            onResult(null)
        } else {
            val bridgeHandle = bridgeRegistry.channels[binaryMessengerHost.getBinaryMessenger()]
            if (bridgeHandle == null) {
                onResult(null)
            } else {
                val timer = TimingSample()
                System.nanoTime()
                // The task runs on the main looper after this method has returned, so the caller
                // gets the node while its children may still be pending.
                Handler(Looper.getMainLooper()).post(PostTask(bridgeHandle, onResult, bridgeRegistry, timer, view, 4))
                return payload.element!!
            }
        }
        return payload.element!!
    }

    companion object {
        // true when no descendant is a SurfaceView or draws a drawable that is not simple
        fun isPlainTree(view: ViewGroup): Boolean {
            for (i in 0 until view.getChildCount()) {
                val child = view.getChildAt(i)
                if (child is SurfaceView) {
                    return false
                }
                val background = child.getBackground()
                if (background != null && !DrawableUtils.isSimple(background)) {
                    return false
                }
                val foreground = Check.getForeground(child)
                if (foreground != null && !DrawableUtils.isSimple(foreground)) {
                    return false
                }
                // The recursion descends into nested groups, so a single deep SurfaceView or
                // non-simple drawable rejects the whole tree.
                if (child is ViewGroup && !isPlainTree(child)) {
                    return false
                }
            }
            return true
        }

        /**
         * Moves the node, its segments and every descendant node, first by the float (dx, dy)
         * through translate and then by the integer offset.
         */
        fun offsetNode(node: PointerPayload, dx: Float, dy: Float, offsetX: Int, offsetY: Int) {
            node.bounds.translate(dx, dy)
            node.bounds.offset(offsetX, offsetY)
            node.segments?.forEach { segment ->
                segment.bounds.translate(dx, dy)
                segment.bounds.offset(offsetX, offsetY)
            }
            node.children?.forEach { child ->
                offsetNode(child, dx, dy, offsetX, offsetY)
            }
        }
    }
}
