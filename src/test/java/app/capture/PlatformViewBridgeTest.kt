package app.capture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import convert.NodeConverter
import messaging.BinaryMessengerHost
import model.Bounds
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import registry.ViewBridgeRegistry

@RunWith(RobolectricTestRunner::class)
class PlatformViewBridgeTest {
    private val ctx = RuntimeEnvironment.getApplication()

    class Host(c: Context, private val messenger: Any) : FrameLayout(c), BinaryMessengerHost {
        override fun getBinaryMessenger() = messenger
    }

    class Other(c: Context) : View(c)

    /** The test's own bridge: answers every request with [answer]. */
    class Bridge(private val classes: List<Class<*>>, override val channels: Map<Any, Any>, private val answer: String) :
        ViewBridgeRegistry {
        override fun getViewClasses() = classes
        override fun requestContent(channel: Any, view: View, reply: (JSONArray?) -> Unit) = reply(JSONArray(answer))
    }

    @Test
    fun bridgesFollowTheirRegistration() {
        val before = FlaggedStringsParcel.handlers.toList()
        val bridge = Bridge(listOf(Host::class.java, Other::class.java), emptyMap(), "[]")
        BridgeListener().onBridgeInterfaceAdded(bridge)
        val added = FlaggedStringsParcel.handlers.drop(before.size).map { it as PlatformViewHandler }
        assertEquals(listOf(Host::class.java, Other::class.java), added.map { it.getViewClass() })
        assertTrue(added.all { it.bridgeInterface === bridge })
        BridgeListener().onBridgeInterfaceRemoved(bridge)
        assertEquals(before, FlaggedStringsParcel.handlers)
    }

    @Test
    fun platformViewContentArrivesOverTheBridge() {
        val messenger = Any()
        val answer = """[{"id":"a","rect":[0,0,10,20],"children":[{"rect":[1,1,2,2]}]}]"""
        val bridge = Bridge(listOf(Host::class.java, Other::class.java), mapOf(messenger to "channel"), answer)
        val host = Host(ctx, messenger)
        val (x, y) = attach(host, 100, 100)
        BridgeListener().onBridgeInterfaceAdded(bridge)
        try {
            val node = FlaggedStringsParcel().createNode(host, Rect(x, y, x + 100, y + 100), Rect(), 2f, 2f)
            assertTrue(node.completionFlag!!.pending && node.children!!.isEmpty())
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(node.completionFlag!!.pending)
            val content = node.children!!.single()
            assertEquals(Bounds(2f * x, 2f * y, 2f * x + 20, 2f * y + 40), content.bounds)
            assertEquals(Bounds(2f * x + 2, 2f * y + 2, 2f * x + 4, 2f * y + 4), content.children!!.single().bounds)
            // Without a channel for the messenger, or without a messenger, the node completes empty at once.
            for (view in listOf(Host(ctx, Any()), Other(ctx))) {
                val empty = FlaggedStringsParcel().createNode(view, Rect(), Rect(), 1f, 1f)
                assertFalse(empty.completionFlag!!.pending)
                assertTrue(empty.children!!.isEmpty())
            }
        } finally {
            BridgeListener().onBridgeInterfaceRemoved(bridge)
        }
    }

    @Test
    fun capturableTreesAndOffsets() {
        val handler = PlatformViewHandler(View::class.java, Bridge(emptyList(), emptyMap(), "[]"))
        fun group(child: View) = FrameLayout(ctx).apply { addView(FrameLayout(ctx).apply { addView(child) }) }
        assertFalse(handler.isCapturable(SurfaceView(ctx)))
        assertFalse(handler.isCapturable(group(SurfaceView(ctx))))
        val bitmap = BitmapDrawable(ctx.resources, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888))
        assertFalse(handler.isCapturable(group(View(ctx).apply { background = bitmap })))
        assertTrue(handler.isCapturable(group(View(ctx).apply { background = ColorDrawable(Color.RED) })))
        val node = NodeConverter.toNode(JSONObject("""{"rect":[0,0,1,1],"children":[{"rect":[0,0,1,1]}]}"""), "")
        PlatformViewHandler.offsetNode(node, 1.5f, 0f, 10, 0)
        assertEquals(11.5f, node.bounds.left)
        assertEquals(11.5f, node.children!!.single().bounds.left)
    }
}
