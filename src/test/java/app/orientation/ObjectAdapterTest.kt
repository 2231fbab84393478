/*
 * Exercises ObjectAdapter, whose constructor arguments decide what it wraps and how, across
 * unrelated delegates: content info, menus, swipe behavior, video, insets, capture sessions,
 * analytics, recording, licence data, camera quirks and Flutter view trees. Each test builds one
 * delegate, drives it only through the adapter and asserts what the delegate or a recording
 * collection ends up holding. sdk overwrites Build.VERSION.SDK_INT by reflection.
 */
package app.orientation

import android.content.ClipData
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.os.*
import android.view.ContentInfo
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.*
import androidx.coordinatorlayout.widget.CoordinatorLayout
import camera.*
import cameracore.CaptureUseCase
import capture.*
import com.adjust.sdk.LicenseData
import com.google.android.material.behavior.SwipeDismissBehavior
import compose.ComposeCollector
import connector.ConnectorImpl
import devicecompat.*
import devicequirks.QuirkRegistry
import events.PointerEvent
import handlers.ReadyHandler
import host.FlutterHost
import io.flutter.embedding.engine.FlutterEngine
import menu.*
import menuview.ActionPresenter
import model.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.*
import org.robolectric.util.ReflectionHelpers
import provider.ProviderHandle
import recording.Recorder
import store.ValueStore
import ui.ColorValue
import video.*
import viewcompat.InsetsState
import viewids.ViewIds
import views.SurfacePlatformView
import wireframe.*
import java.util.concurrent.LinkedBlockingQueue

@RunWith(RobolectricTestRunner::class)
class ObjectAdapterTest {
    private val ctx = RuntimeEnvironment.getApplication()

    private fun sdk(n: Int) = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", n)

    /**
     * finally restores 35 even when the block throws, so later tests see that level.
     */
    private fun <T> withSdk(n: Int, block: () -> T): T = try { sdk(n); block() } finally { sdk(35) }

    /**
     * The view is laid out 100 px wide, so swipe results land at left -100 or 100.
     */
    private fun view(dir: Int = 0) = object : View(ctx) { override fun getLayoutDirection() = dir }.apply { layout(0, 0, 100, 10) }

    /**
     * Defaults are left 1, top 2, width 3 and height 4, and later pairs override or add keys;
     * under hdpi they map to Rect(2, 3, 7, 9).
     */
    private fun node(vararg e: Pair<String, Any?>) = hashMapOf("left" to 1.0, "top" to 2.0, "width" to 3.0, "height" to 4.0, *e)

    @Test
    fun contentInfo() {
        val clip = ClipData.newPlainText("l", "t")
        val info = ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(1).build()
        val a = ObjectAdapter(info)
        assertEquals(listOf(clip, 1, ContentInfo.SOURCE_CLIPBOARD, info), listOf(a.getClip(), a.getFlags(), a.getSource(), a.getWrapped()))
        assertEquals("ContentInfoCompat{$info}", a.toString())
        // With 3 as a second argument, the adapter no longer renders as ContentInfoCompat and
        // shows the default Object text.
        assertTrue(ObjectAdapter(info, 3).toString().startsWith("app.orientation.ObjectAdapter@"))
    }

    @Test
    fun menuCallback() {
        val calls = ArrayList<Any?>()
        val cb = object : MenuCallback {
            override fun onCloseMenu(menu: MenuModel?, allMenusAreClosing: Boolean) { calls += menu to allMenusAreClosing }
            override fun onOpenSubMenu(menu: MenuModel?) = calls.add(menu)
        }
        val root = MenuModel().apply { callbacks += cb }
        val own = MenuModel()
        val sub = SubMenuModel(SubMenuModel(root, null), RoboMenuItem())
        val a = ObjectAdapter(ActionPresenter(own, cb), 0)
        // Closing the submenu first closes the root with false, then reports the submenu itself
        // with true.
        a.onCloseMenu(sub, true)
        // Only an actual submenu opens and is reported; the presenter's own menu returns false.
        assertEquals(listOf(true, false), listOf(a.onOpenSubMenu(sub), a.onOpenSubMenu(own)))
        assertEquals(listOf(root to false, sub to true, sub), calls)
        assertThrows(IllegalStateException::class.java) { a.onOpenSubMenu(SubMenuModel(own, null)) }
        val bare = ObjectAdapter(ActionPresenter(own, null), 0)
        bare.onCloseMenu(own, true)
        assertEquals(listOf(false, true), listOf(bare.onOpenSubMenu(sub), own.isOpen))
    }

    @Test
    fun swipeDismiss() {
        fun swipe(d: Int, dir: Int = 0, can: Boolean = true) = view(dir).let {
            val dismissed = mutableListOf<View>()
            val b = object : SwipeDismissBehavior<View>() { override fun r(view: View) = can }.apply { this.d = d; listener = SwipeDismissBehavior.OnDismissListener { v -> dismissed += v } }
            // Returns the perform result, the final left, the alpha, and whether exactly this view
            // was dismissed.
            listOf(ObjectAdapter(b, 0).perform(it), it.left, it.alpha, dismissed == listOf(it))
        }
        assertEquals(listOf(true, -100, 0f, true), swipe(1))
        // With d 1 an LTR view ends at -100 and an RTL one at 100; d 0 gives the opposite, and d 2
        // gives 100.
        assertEquals(listOf(100, -100, 100, 100), listOf(swipe(0), swipe(0, 1), swipe(1, 1), swipe(2)).map { it[1] })
        // When r returns false nothing moves, alpha stays 1 and no dismissal is reported.
        assertEquals(listOf(false, 0, 1f, false), swipe(1, 0, false))
    }

    @Test
    fun videoFrames() {
        val seen = ArrayList<Any>()
        val r = VideoRenderer(VideoEvents(Handler(Looper.getMainLooper())) { o, t -> seen += o to t }, "surface")
        ObjectAdapter(r, 0).apply { requestHide(); onFrameSkipped() }
        // The first-frame event is posted to the main handler, so nothing is seen until the looper
        // idles.
        assertEquals(listOf(true, 1, 0), listOf(r.firstFrameRendered, r.droppedFrames, seen.size))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("surface" to SystemClock.elapsedRealtime()), seen)
        val bare = VideoRenderer(VideoEvents(null, null))
        val b = ObjectAdapter(bare, 0).apply { requestHide(); onFrameSkipped() }
        // Without an output surface, requestHide changes nothing and the skipped frame is not
        // counted.
        assertEquals(listOf(false, 0), listOf(bare.firstFrameRendered, bare.droppedFrames))
        bare.outputSurface = "s"
        b.requestHide()
        assertTrue(bare.firstFrameRendered)
    }

    @Test
    fun insets() {
        var layouts = 0
        val l = object : CoordinatorLayout(ctx) { override fun requestLayout() { layouts++; super.requestLayout() } }
        l.addView(View(ctx).apply { fitsSystemWindows = true })
        val a = ObjectAdapter(l, 0)
        val top = InsetsState(0, 24, 0, 0)
        layouts = 0
        assertSame(top, a.onApplyInsets(l, top))
        val n = layouts
        // The first inset change requests a layout and turns willNotDraw off.
        assertEquals(listOf(top, true, false, true), listOf(l.P, l.Q, l.willNotDraw(), n > 0))
        val same = InsetsState(0, 24, 0, 0)
        assertSame(same, a.onApplyInsets(l, same))
        // An equal but distinct insets object is returned yet not stored, and no layout is
        // requested.
        assertEquals(listOf(true, n), listOf(l.P === top, layouts))
        a.onApplyInsets(l, InsetsState(0, 0, 0, 0))
        // Zero insets trigger another layout and set willNotDraw again.
        assertEquals(listOf(false, true, true), listOf(l.Q, l.willNotDraw(), layouts > n))
    }

    @Test
    fun sessionFailure() {
        var closes = 0
        fun surface() = object : DeferredSurface() { override fun close() { closes++; super.close() } }
        val repo = SessionRepo()
        val s = List(3) { SessionImpl(repo, listOf(surface(), surface())) }
        repo.sessions += s
        repo.creatingSessions += s
        ObjectAdapter(s[1], 0).apply { onFailure(null); onFailure(null) }
        // Two failures close four surfaces in total. s[0] and s[1] end finished with their
        // surfaces dropped, while s[2] keeps its state and surfaces.
        assertEquals(4, closes)
        assertEquals(listOf(true, true, false), s.map { it.stateTracker.isFinished })
        assertEquals(listOf(true, true, false), s.map { it.deferredSurfaces == null })
        assertEquals(setOf(s[0], s[2]), repo.creatingSessions)
    }

    @Test
    fun analyticsEvent() {
        val got = ArrayList<Any?>()
        val b = Bundle()
        ObjectAdapter(ConnectorImpl { o, n, p -> got.addAll(listOf(o, n, p)) }, 0).onEvent(b)
        // The bundle is forwarded with the fixed origin "clx" and name "_ae".
        assertEquals(listOf("clx", "_ae", b), got)
    }

    @Test
    fun pointerRecording() {
        val rec = Recorder()
        val a = ObjectAdapter(RecordingBridge(rec, WireframeMapper { "w$it" }), 0)
        for (t in 1..5) a.postRequest(10L, 7, 1, 2, t, true, if (t == 1) arrayListOf("a", "b") else null, false)
        ObjectAdapter(RecordingBridge(rec, null), 0).postRequest(0, 0, 0, 0, 1, false, arrayListOf("a"), true)
        val ev = rec.events.map { it as PointerEvent }
        // Element names pass through the wireframe mapper, so "a" is recorded as "wa".
        assertEquals(PointerEvent(ev[0].id, 10L, 7, 1, 2, 1, true, listOf("wa", "wb"), false), ev[0])
        // Types 2 and 3 are swapped on the way in; 1, 4 and 5 pass unchanged.
        assertEquals(listOf(1, 3, 2, 4, 5, 1), ev.map { it.type })
        // Every event gets a distinct id, and a bridge with no mapper records null elements even
        // when names are given.
        assertEquals(listOf(6, null, null), listOf(ev.map { it.id }.toSet().size, ev[1].elements, ev[5].elements))
    }

    @Test
    fun composeSkeletons() {
        val c = ComposeCollector()
        val a = ObjectAdapter(c, 0)
        a.onAdded(Skeleton(Rect(0, 0, 10, 10)))
        a.onAdded(Skeleton(Rect(5, 5, 20, 30)))
        val v = c.entries.single().view
        // The second skeleton merges into the existing Compose entry, whose rect grows to the
        // union of both.
        assertEquals(listOf(Rect(0, 0, 20, 30), 2, "JetpackComposeElement"), listOf(v.rect, v.skeletons.size, v.name))
        c.hasComposeEntry = false
        a.onAdded(Skeleton(Rect(1, 1, 2, 2)))
        // Once hasComposeEntry is false, a new entry is started with just the new rect.
        assertEquals(listOf(2, Rect(1, 1, 2, 2)), listOf(c.entries.size, c.entries[1].view.rect))
    }

    @Test
    fun licenceResponses() {
        val q = LinkedBlockingQueue<LicenseData>(2)
        ObjectAdapter(q, 0).apply { onLicenseDataReceived(3, "d", "s"); onError(561); onError(1) }
        // Data arrives with its code and strings, an error becomes a code with null strings, and
        // the third response is not in the capacity-2 queue.
        assertEquals(listOf(3, "d", "s", 561, null, null), q.flatMap { listOf(it.responseCode, it.signedData, it.signature) })
    }

    @Test
    fun torchFor3a() {
        fun torch(vararg modes: Int) = ShadowCameraCharacteristics.newCameraCharacteristics().let {
            shadowOf(it).set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, modes)
            ObjectAdapter(QuirkSet(listOf(TorchFlashRequiredFor3aUpdateQuirk(it)))).shouldUseFlashModeTorch()
        }
        assertTrue(torch(0, 1, 2))
        // The AE mode list 0, 1, 2 enables torch mode and logs the decision under the quirk's tag.
        assertEquals("shouldUseFlashModeTorch: true", ShadowLog.getLogsForTag("UseFlashModeTorchFor3aUpdate").last().msg)
        assertFalse(torch(1, 5))
        assertFalse(ObjectAdapter(QuirkSet(emptyList())).shouldUseFlashModeTorch())
        // The list 1, 5 yields false at SDK 35 but true at SDK 27; a quirk set without this quirk
        // yields false.
        assertTrue(withSdk(27) { torch(1, 5) })
    }

    @Test
    fun pendingFlashMode() {
        val applied = ArrayList<Int>()
        val u = CaptureUseCase(1) { applied += it }
        val a = ObjectAdapter(u, 0)
        u.pendingFlashMode.set(2)
        a.applyPendingFlashMode()
        a.applyPendingFlashMode()
        u.pendingFlashMode.set(1)
        a.applyPendingFlashMode()
        // Across three calls only one value, 1, reaches the apply callback, and the pending mode
        // ends cleared.
        assertEquals(listOf(listOf(1), null), listOf(applied, u.pendingFlashMode.get()))
    }

    @Test
    @Config(qualifiers = "hdpi")
    fun flutterViewTree() {
        val sv = View(ctx)
        val host = FlutterHost(FlutterEngine().apply { platformViewsController.platformViews.put(4, SurfacePlatformView(sv)) })
        val a = ObjectAdapter(20)
        val tree = a.toViewNode(host, node("id" to "root", "type" to "Box", "opacity" to 0.5,
            "skeletons" to listOf(node("color" to "#FF0000", "opacity" to 0.5, "isText" to true)),
            "children" to listOf(node("id" to "c", "type" to "T", "nativeViewId" to 4, "skeletons" to listOf(node("color" to "#00FF00"))))), false)
        val r = Rect(2, 3, 7, 9)
        assertEquals(r, ObjectAdapter.parseRect(node()))
        // Skeleton opacity 0.5 turns the red alpha 255 into 0x7F (127.5 cut down), isText gives 1
        // in the first field, and the node keeps its own 0.5 opacity.
        assertEquals(ViewNode("root", "Box", r, "Box", 0.5f, false, listOf(SkeletonNode(1, ColorValue(0x7FFF0000), r, false)), tree.children), tree)
        val green = SkeletonNode(0, ColorValue(0xFF00FF00.toInt()), r, false)
        // With the engine holding platform view 4, the child's id comes from ViewIds for that view
        // instead of "c", its opacity defaults to 1 and its children are null.
        assertEquals(ViewNode(ViewIds.idOf(sv)!!, "T", r, "T", 1f, false, listOf(green), null), tree.children!!.single())
        val sk = listOf(node("color" to "#0000FF", "opacity" to 2.0), node("color" to "#0000FF"))
        val plain = a.toViewNode(FlutterHost(null), node("id" to "x", "type" to "T", "nativeViewId" to 4, "skeletons" to sk), false)
        // Without an engine the id stays "x"; opacity 2.0 makes a skeleton not opaque but leaves
        // its color at full alpha.
        assertEquals(listOf("x", false, true, 0xFF0000FF.toInt()), plain.run { listOf(id, skeletons!![0].isOpaque, skeletons!![1].isOpaque, skeletons!![0].color.argb) })
    }

    @Test
    fun otherConstructors() {
        val crop = ExtraCroppingQuirk()
        QuirkRegistry.quirks = QuirkSet(listOf(crop))
        // ObjectAdapter(17) takes ExtraCroppingQuirk from the static registry, or null when the
        // registry lacks it.
        assertSame(crop, ObjectAdapter(17).delegate)
        QuirkRegistry.quirks = QuirkSet(emptyList())
        assertNull(ObjectAdapter(17).delegate)
        assertTrue(ObjectAdapter(5).delegate is ValueStore)
        assertThrows(NullPointerException::class.java) { ObjectAdapter(null as CameraDevice?, null) }
        val h = Handler(Looper.getMainLooper())
        val base = withSdk(27) { ObjectAdapter(null as CameraDevice?, h).delegate } as DeviceImplBase
        // At SDK 27 the device delegate keeps the handler inside a HandlerWrapper.
        assertSame(h, (base.params as HandlerWrapper).handler)
        val handle = ProviderHandle()
        val ready = ReadyHandler().also { ObjectAdapter(handle, it) }
        handle.ready.setResult("r")
        // The ready handler receives the handle's result once it is set.
        assertEquals("r", ready.result)
    }
}
