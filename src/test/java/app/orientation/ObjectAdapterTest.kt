package app.orientation

import android.content.ClipData
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.SparseArray
import android.view.ContentInfo
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.coordinatorlayout.widget.CoordinatorLayout
import camera.DeferredSurface
import camera.QuirkSet
import cameracore.CaptureUseCase
import capture.SessionImpl
import capture.SessionRepo
import com.adjust.sdk.LicenseData
import com.google.android.material.behavior.SwipeDismissBehavior
import compose.ComposeCollector
import connector.ConnectorImpl
import devicecompat.DeviceImplBase
import devicecompat.HandlerWrapper
import devicequirks.QuirkRegistry
import events.PointerEvent
import handlers.ReadyHandler
import host.FlutterHost
import menu.MenuCallback
import menu.MenuModel
import menu.SubMenuModel
import menuview.ActionPresenter
import model.SkeletonNode
import model.ViewNode
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import provider.ProviderHandle
import recording.Recorder
import store.ValueStore
import ui.ColorValue
import video.VideoEvents
import video.VideoRenderer
import viewcompat.InsetsState
import viewids.ViewIds
import views.SurfacePlatformView
import wireframe.Skeleton
import wireframe.WireframeMapper
import java.util.WeakHashMap
import java.util.concurrent.LinkedBlockingQueue

@RunWith(RobolectricTestRunner::class)
class ObjectAdapterTest {
    private val ctx = RuntimeEnvironment.getApplication()

    private fun <T> withSdk(sdk: Int, block: () -> T): T {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        try { return block() } finally { ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35) }
    }

    private fun view(dir: Int = View.LAYOUT_DIRECTION_LTR) = object : View(ctx) {
        override fun getLayoutDirection() = dir
    }.apply { layout(0, 0, 100, 10) }

    private fun node(vararg e: Pair<String, Any?>) = hashMapOf<String, Any?>("left" to 1.0, "top" to 2.0, "width" to 3.0, "height" to 4.0, *e)

    @Test
    fun contentInfo() {
        val clip = ClipData.newPlainText("l", "t")
        val info = ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build()
        val a = ObjectAdapter(info)
        assertEquals(listOf(clip, 1, ContentInfo.SOURCE_CLIPBOARD, info), listOf(a.getClip(), a.getFlags(), a.getSource(), a.getWrapped()))
        assertEquals("ContentInfoCompat{$info}", a.toString())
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
        a.onCloseMenu(sub, true)
        assertTrue(a.onOpenSubMenu(sub))
        assertFalse(a.onOpenSubMenu(own))
        assertEquals(listOf(root to false, sub to true, sub), calls)
        assertThrows(IllegalStateException::class.java) { a.onOpenSubMenu(SubMenuModel(own, null)) }
        val bare = ObjectAdapter(ActionPresenter(own, null), 0)
        assertFalse(bare.onOpenSubMenu(sub))
        bare.onCloseMenu(own, true)
        assertTrue(own.isOpen)
    }

    @Test
    fun swipeDismiss() {
        val v = view()
        assertTrue(ObjectAdapter(SwipeDismissBehavior<View>().apply { d = 1 }, 0).perform(v))
        assertEquals(-100, v.left)
        assertEquals(0f, v.alpha)
        val rtl = View.LAYOUT_DIRECTION_RTL
        val lefts = listOf(0 to 0, 0 to rtl, 1 to rtl, 2 to 0).map { (d, dir) ->
            view(dir).also { ObjectAdapter(SwipeDismissBehavior<View>().apply { this.d = d }, 0).perform(it) }.left
        }
        assertEquals(listOf(100, -100, 100, 100), lefts)
        val kept = view()
        val never = object : SwipeDismissBehavior<View>() { override fun r(view: View) = false }
        assertFalse(ObjectAdapter(never, 0).perform(kept))
        assertEquals(listOf(0, 1f), listOf(kept.left, kept.alpha))
    }

    @Test
    fun videoFrames() {
        val seen = ArrayList<Any>()
        val r = VideoRenderer(VideoEvents(Handler(Looper.getMainLooper())) { o, t -> seen += o to t }, "surface")
        ObjectAdapter(r, 0).apply { requestHide(); onFrameSkipped() }
        assertEquals(listOf(true, 1, 0), listOf(r.firstFrameRendered, r.droppedFrames, seen.size))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("surface" to SystemClock.elapsedRealtime()), seen)
        val bare = VideoRenderer(VideoEvents(null, null))
        ObjectAdapter(bare, 0).apply { requestHide(); onFrameSkipped() }
        assertEquals(listOf(false, 0), listOf(bare.firstFrameRendered, bare.droppedFrames))
        bare.outputSurface = "s"
        ObjectAdapter(bare, 0).requestHide()
        assertTrue(bare.firstFrameRendered)
    }

    @Test
    fun insets() {
        var layouts = 0
        val l = object : CoordinatorLayout(ctx) {
            override fun requestLayout() { layouts++; super.requestLayout() }
        }
        val a = ObjectAdapter(l, 0)
        val top = InsetsState(0, 24, 0, 0)
        layouts = 0
        assertSame(top, a.onApplyInsets(l, top))
        assertEquals(listOf(top, true, false), listOf(l.P, l.Q, l.willNotDraw()))
        val n = layouts
        assertTrue(n > 0)
        val same = InsetsState(0, 24, 0, 0)
        assertSame(same, a.onApplyInsets(l, same))
        assertEquals(listOf(true, n), listOf(l.P === top, layouts))
        a.onApplyInsets(l, InsetsState(0, 0, 0, 0))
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
        assertEquals(listOf("clx", "_ae", b), got)
    }

    @Test
    fun pointerRecording() {
        val rec = Recorder()
        val a = ObjectAdapter(RecordingBridge(rec, WireframeMapper { "w$it" }), 0)
        for (t in 1..5) a.postRequest(10L, 7, 1, 2, t, true, if (t == 1) arrayListOf("a", "b") else null, false)
        ObjectAdapter(RecordingBridge(rec, null), 0).postRequest(0, 0, 0, 0, 1, false, arrayListOf("a"), true)
        val ev = rec.events.map { it as PointerEvent }
        assertEquals(PointerEvent(ev[0].id, 10L, 7, 1, 2, 1, true, listOf("wa", "wb"), false), ev[0])
        assertEquals(listOf(1, 3, 2, 4, 5, 1), ev.map { it.type })
        assertEquals(6, ev.map { it.id }.toSet().size)
        assertNull(ev[1].elements)
        assertNull(ev[5].elements)
    }

    @Test
    fun composeSkeletons() {
        val c = ComposeCollector()
        val a = ObjectAdapter(c, 0)
        a.onAdded(Skeleton(Rect(0, 0, 10, 10)))
        a.onAdded(Skeleton(Rect(5, 5, 20, 30)))
        val v = c.entries.single().view
        assertEquals(listOf(Rect(0, 0, 20, 30), 2, "JetpackComposeElement"), listOf(v.rect, v.skeletons.size, v.name))
        c.hasComposeEntry = false
        a.onAdded(Skeleton(Rect(1, 1, 2, 2)))
        assertEquals(listOf(2, Rect(1, 1, 2, 2)), listOf(c.entries.size, c.entries[1].view.rect))
    }

    @Test
    fun licenceResponses() {
        val q = LinkedBlockingQueue<LicenseData>(2)
        ObjectAdapter(q, 0).apply { onLicenseDataReceived(3, "d", "s"); onError(561); onError(1) }
        assertEquals(listOf(3, "d", "s", 561, null, null), q.flatMap { listOf(it.responseCode, it.signedData, it.signature) })
    }

    @Test
    fun torchFor3a() {
        fun torch(vararg modes: Int): Boolean {
            val cc = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(cc).set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, modes)
            return ObjectAdapter(QuirkSet(listOf(TorchFlashRequiredFor3aUpdateQuirk(cc)))).shouldUseFlashModeTorch()
        }
        assertTrue(torch(0, 1, 2))
        assertEquals("shouldUseFlashModeTorch: true", ShadowLog.getLogsForTag("UseFlashModeTorchFor3aUpdate").last().msg)
        assertFalse(torch(1, 5))
        assertFalse(ObjectAdapter(QuirkSet(emptyList())).shouldUseFlashModeTorch())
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
        assertEquals(listOf(listOf(1), null), listOf(applied, u.pendingFlashMode.get()))
    }

    @Test
    @Config(qualifiers = "hdpi")
    fun flutterViewTree() {
        val surface = View(ctx)
        class Controller(val platformViews: SparseArray<Any>)
        class Engine(val platformViewsController: Controller)
        val host = FlutterHost(Engine(Controller(SparseArray<Any>().apply { put(4, SurfacePlatformView(surface)) })))
        val a = ObjectAdapter(20)
        val tree = a.toViewNode(host, node("id" to "root", "type" to "Box", "opacity" to 0.5,
            "skeletons" to listOf(node("color" to "#FF0000", "opacity" to 0.5, "isText" to true)),
            "children" to listOf(node("id" to "c", "type" to "T", "nativeViewId" to 4, "skeletons" to listOf(node("color" to "#00FF00"))))), false)
        val rect = Rect(2, 3, 7, 9)
        assertEquals(rect, ObjectAdapter.parseRect(node()))
        assertEquals(ViewNode("root", "Box", rect, "Box", 0.5f, false, listOf(SkeletonNode(1, ColorValue(0x7FFF0000), rect, false)), tree.children), tree)
        val child = tree.children!!.single()
        assertEquals(ViewNode(ViewIds.idOf(surface)!!, "T", rect, "T", 1f, false, listOf(SkeletonNode(0, ColorValue(0xFF00FF00.toInt()), rect, false)), null), child)
        assertNotNull((a.delegate as WeakHashMap<*, *>)[host])
        val plain = a.toViewNode(FlutterHost(null), node("id" to "x", "type" to "T", "nativeViewId" to 4, "skeletons" to listOf(node("color" to "#0000FF", "opacity" to 2.0), node("color" to "#0000FF"))), false)
        val sk = plain.skeletons!!
        assertEquals(listOf("x", false, true, 0xFF0000FF.toInt()), listOf(plain.id, sk[0].isOpaque, sk[1].isOpaque, sk[0].color.argb))
    }

    @Test
    fun otherConstructors() {
        val crop = ExtraCroppingQuirk()
        QuirkRegistry.quirks = QuirkSet(listOf(crop))
        assertSame(crop, ObjectAdapter(17).delegate)
        QuirkRegistry.quirks = QuirkSet(emptyList())
        assertNull(ObjectAdapter(17).delegate)
        assertTrue(ObjectAdapter(5).delegate is ValueStore)
        assertNotSame(ObjectAdapter(5).delegate, ObjectAdapter(5).delegate)
        assertThrows(NullPointerException::class.java) { ObjectAdapter(null as CameraDevice?, null) }
        val h = Handler(Looper.getMainLooper())
        val base = withSdk(27) { ObjectAdapter(null as CameraDevice?, h).delegate } as DeviceImplBase
        assertSame(h, (base.params as HandlerWrapper).handler)
        val handle = ProviderHandle()
        val ready = ReadyHandler()
        ObjectAdapter(handle, ready)
        handle.ready.setResult("r")
        assertEquals("r", ready.result)
    }

    @Test
    fun mapList() {
        val m = WireframeMapper { if (it == "drop") null else "w$it" }
        assertNull(ObjectAdapter.mapList(null, m))
        assertNull(ObjectAdapter.mapList(listOf("a"), null))
        assertEquals(listOf("wa"), ObjectAdapter.mapList(listOf("a", "drop"), m))
    }
}
