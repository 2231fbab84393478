/*
 * Tests how a ViewBridgeRegistry plugs into capture. BridgeListener adds one PlatformViewHandler
 * per view class the bridge names to FlaggedStringsParcel.handlers, and later removes them. A
 * host's content arrives over the channel that the bridge maps from the host's binary messenger.
 * PlatformViewHandler decides which subtrees it can capture and shifts node bounds.
 */
package app.capture

import android.content.Context
import android.graphics.*
import android.graphics.drawable.*
import android.os.Looper
import android.view.*
import android.widget.FrameLayout
import convert.NodeConverter
import messaging.BinaryMessengerHost
import model.Bounds
import org.json.*
import registry.ViewBridgeRegistry
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlatformViewBridgeTest {
    private val ctx = RuntimeEnvironment.getApplication()

    /**
     * Returns the messenger it was given, which Bridge.channels may or may not map to a channel.
     */
    class Host(c: Context, private val messenger: Any) : FrameLayout(c), BinaryMessengerHost {
        override fun getBinaryMessenger() = messenger
    }

    class Other(c: Context) : View(c)

    /** Answers with one node holding one child. */
    class Bridge(override val channels: Map<Any, Any> = emptyMap()) : ViewBridgeRegistry {
        override fun getViewClasses() = listOf(Host::class.java, Other::class.java)
        override fun requestContent(channel: Any, view: View, reply: (JSONArray?) -> Unit) =
            reply(JSONArray("""[{"id":"a","rect":[0,0,10,20],"children":[{"rect":[1,1,2,2]}]}]"""))
    }

    @Test
    fun bridgesFollowTheirRegistration() {
        val before = FlaggedStringsParcel.handlers.toList()
        val bridge = Bridge()
        BridgeListener().onBridgeInterfaceAdded(bridge)
        // Registration appends after the existing handlers, one per class in getViewClasses order.
        val added = FlaggedStringsParcel.handlers.drop(before.size).map { it as PlatformViewHandler }
        assertEquals(bridge.getViewClasses(), added.map { it.getViewClass() })
        assertTrue(added.all { it.bridgeInterface === bridge })
        BridgeListener().onBridgeInterfaceRemoved(bridge)
        // Removal restores exactly the earlier list.
        assertEquals(before, FlaggedStringsParcel.handlers)
    }

    @Test
    fun platformViewContentArrivesOverTheBridge() {
        val messenger = Any()
        val bridge = Bridge(mapOf(messenger to "channel"))
        val host = Host(ctx, messenger)
        val (x, y) = attach(host, 100, 100)
        BridgeListener().onBridgeInterfaceAdded(bridge)
        try {
            val node = FlaggedStringsParcel().createNode(host, Rect(x, y, x + 100, y + 100), Rect(), 2f, 2f)
            // Bridge replies at once, yet the node starts pending and empty, so the content is
            // posted and applied only when the main looper runs.
            assertTrue(node.completionFlag!!.pending && node.children!!.isEmpty())
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(node.completionFlag!!.pending)
            val content = node.children!!.single()
            // The 2f scales apply to the host's screen position as well as to the reply's rect, so
            // [0, 0, 10, 20] spans 2x..2x + 20 and 2y..2y + 40.
            assertEquals(Bounds(2f * x, 2f * y, 2f * x + 20, 2f * y + 40), content.bounds)
            assertEquals(Bounds(2f * x + 2, 2f * y + 2, 2f * x + 4, 2f * y + 4), content.children!!.single().bounds)
            // Without a channel or a messenger it completes empty at once.
            for (view in listOf(Host(ctx, Any()), Other(ctx))) {
                val empty = FlaggedStringsParcel().createNode(view, Rect(), Rect(), 1f, 1f)
                assertTrue(!empty.completionFlag!!.pending && empty.children!!.isEmpty())
            }
        } finally {
            // Unregisters in finally, so the shared handler list is restored for other tests even
            // when an assertion fails.
            BridgeListener().onBridgeInterfaceRemoved(bridge)
        }
    }

    @Test
    fun capturableTreesAndOffsets() {
        val handler = PlatformViewHandler(View::class.java, Bridge())
        fun group(child: View) = FrameLayout(ctx).apply { addView(FrameLayout(ctx).apply { addView(child) }) }
        val bitmap = BitmapDrawable(ctx.resources, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888))
        val rejected = listOf(SurfaceView(ctx), group(SurfaceView(ctx)), group(View(ctx).apply { background = bitmap }))
        // A SurfaceView, whether it is the root or two groups down, makes a tree uncapturable, and
        // so does a bitmap background.
        assertTrue(rejected.none { handler.isCapturable(it) })
        assertTrue(handler.isCapturable(group(View(ctx).apply { background = ColorDrawable(Color.RED) })))
        val node = NodeConverter.toNode(JSONObject("""{"rect":[0,0,1,1],"children":[{"rect":[0,0,1,1]}]}"""), "")
        PlatformViewHandler.offsetNode(node, 1.5f, 0f, 10, 0)
        // Both the node and its child move by 1.5 + 10, so left 0 becomes 11.5.
        assertEquals(11.5f to 11.5f, node.bounds.left to node.children!!.single().bounds.left)
    }
}
