/*
 * One class serves many unrelated callback interfaces through a single untyped delegate: each
 * constructor records a kind number and stores the object that later callbacks cast delegate to.
 * The kind-only constructor picks a default delegate from the kind, while the other constructors
 * set both. Most methods cast delegate to the one type their role needs, so calling them on an
 * adapter built for another role throws ClassCastException. The roles include wrapping content
 * info, menu and swipe callbacks, video frame events, inset handling, cleanup after a capture
 * session fails, queuing license results, flash decisions and turning nested maps into view nodes.
 */
package app.orientation

import accessibility.ViewAction
import analytics.EventListener
import android.content.ClipData
import android.graphics.Color
import android.graphics.Rect
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.SparseArray
import android.view.ContentInfo
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.coordinatorlayout.widget.CoordinatorLayout
import callbacks.ReadyCallback
import camera.QuirkSet
import cameracore.CamLog
import cameracore.CaptureUseCase
import capture.CaptureUtils
import states.CodecState
import capture.SessionImpl
import com.adjust.sdk.LicenseData
import com.adjust.sdk.google.lvl.LicenseRawCallback
import com.google.android.material.behavior.SwipeDismissBehavior
import compose.ComposeCollector
import compose.ComposeEntry
import connector.ConnectorImpl
import counters.IdCounter
import devicecompat.DeviceImplApi28
import devicecompat.DeviceImplBase
import devicecompat.HandlerWrapper
import devicequirks.QuirkRegistry
import events.PointerEvent
import futures.ResultCallback
import handlers.ReadyHandler
import host.FlutterHost
import layout.ChildLayoutParams
import menu.MenuCallback
import menu.MenuModel
import menu.SubMenuModel
import menuview.ActionPresenter
import menuview.MenuHost
import model.SkeletonNode
import model.ViewNode
import provider.ProviderHandle
import recording.RecorderExt
import reflect.Reflection
import reporting.ReportCallback
import store.ValueStore
import tasks.DispatchTask
import ui.ColorValue
import ui.Density
import ui.ElementListener
import video.FrameListener
import video.VideoRenderer
import viewcompat.ContentInfoSource
import viewcompat.InsetsListener
import viewcompat.InsetsState
import viewids.ViewIds
import views.SurfacePlatformView
import wireframe.Skeleton
import wireframe.WireframeMapper
import wireframe.WireframeView
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.BlockingQueue

@Suppress("UNCHECKED_CAST")
class ObjectAdapter :
    ContentInfoSource, MenuCallback, MenuHost, FrameListener, ViewAction, ReportCallback,
    ResultCallback<Void?>, ElementListener<Skeleton>, EventListener, InsetsListener,
    LicenseRawCallback {

    // Selects which role this adapter plays and how [delegate] is interpreted.
    val kind: Int
    /**
     * The single object that every role-specific method casts to its own type; it is fixed at
     * construction and never reassigned.
     */
    val delegate: Any?

    constructor(kind: Int) {
        this.kind = kind
        // With only a kind, the delegate is chosen here: kind 17 looks up the registered extra
        // cropping quirk, kind 20 gets an empty weak-keyed cache that toViewNode relies on, and
        // any other kind gets a fresh ValueStore.
        delegate = when (kind) {
            17 -> QuirkRegistry.quirks.get(ExtraCroppingQuirk::class.java)
            20 -> WeakHashMap<Any?, SparseArray<*>?>()
            else -> ValueStore()
        }
    }

    /**
     * Takes an already-built delegate as it is, so the caller must pair the kind with an object of
     * the type the intended callbacks cast to.
     */
    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(handle: ProviderHandle, handler: ReadyHandler?) {
        kind = 3
        delegate = handler
        // Delegate is assigned before this adapter is registered on the handle's task, so it is
        // already set by the time the callback can reach this adapter.
        val callback = ReadyCallback(this)
        handle.task.zzf(callback)
    }

    constructor(quirks: QuirkSet) {
        kind = 18
        // Stores the quirk, or null when the set lacks it; shouldUseFlashModeTorch then returns
        // false.
        delegate = quirks.get(TorchFlashRequiredFor3aUpdateQuirk::class.java)
    }

    constructor(device: CameraDevice?, handler: Handler?) {
        kind = 13
        // On API 28 and later the device must be non-null because requireNonNull throws otherwise;
        // on older releases device and handler pass through, with the handler wrapped in
        // HandlerWrapper.
        delegate = if (Build.VERSION.SDK_INT >= 28) {
            DeviceImplApi28(Objects.requireNonNull(device), null)
        } else {
            DeviceImplBase(device, HandlerWrapper(handler))
        }
    }

    constructor(info: ContentInfo) {
        kind = 19
        delegate = info
    }

    override fun getClip(): ClipData {
        return (delegate as ContentInfo).clip
    }

    override fun onCloseMenu(menu: MenuModel?, allMenusAreClosing: Boolean) {
        // A closing submenu first closes its parent's root menu, passing false, before the
        // presenter's callback hears of it; without a callback nothing more is reported.
        if (menu is SubMenuModel) {
            menu.parentMenu.rootMenu().close(false)
        }
        val callback = (delegate as ActionPresenter).callback
        callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    override fun perform(view: View): Boolean {
        val behavior = delegate as SwipeDismissBehavior<View>
        // Only when r(view) returns true is the view dismissed: it is slid off by its own width,
        // hidden with zero alpha and reported to the listener, and true is returned.
        if (behavior.r(view)) {
            val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val direction = behavior.d
            // Direction follows d and layout direction: d == 0 in RTL or d == 1 in LTR shifts by
            // -width (a 300 px view moves 300 px left); every other pairing shifts by +width.
            view.offsetLeftAndRight(if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width)
            view.alpha = 0.0f
            behavior.listener?.onDismiss(view)
            return true
        }
        return false
    }

    override fun requestHide() {
        val renderer = delegate as VideoRenderer
        val surface = renderer.outputSurface
        // Acts only while the renderer has an output surface; the task carrying the surface and
        // the current elapsed-realtime stamp is posted only if the dispatcher has a handler, yet
        // firstFrameRendered is set either way.
        if (surface != null) {
            val events = renderer.eventDispatcher
            val handler = events.handler
            if (handler != null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                handler.post(DispatchTask(events, surface, elapsedRealtime, 2))
            }
            renderer.firstFrameRendered = true
        }
    }

    override fun onApplyInsets(view: View?, insets: InsetsState?): InsetsState? {
        val layout = delegate as CoordinatorLayout
        // Work is skipped when the insets equal those already in P (Objects.equals also counts two
        // nulls as equal), so repeated identical dispatches trigger no relayout.
        if (!Objects.equals(layout.P, insets)) {
            layout.P = insets
            // Q records whether the top inset is positive; drawing is switched off only when that
            // inset is zero and the layout has no background.
            val drawBackground = insets!!.systemTop() > 0
            layout.Q = drawBackground
            layout.setWillNotDraw(!drawBackground && layout.background == null)
            val impl = insets.impl
            if (!impl.isConsumed()) {
                val childCount = layout.childCount
                for (i in 0 until childCount) {
                    val child = layout.getChildAt(i)
                    if (child.fitsSystemWindows && (child.layoutParams as ChildLayoutParams).behavior != null && impl.isConsumed()) {
                        break
                    }
                }
            }
            layout.requestLayout()
        }
        // The incoming insets are returned unchanged whether or not they were new.
        return insets
    }

    override fun getFlags(): Int {
        return (delegate as ContentInfo).flags
    }

    override fun onFailure(t: Throwable?) {
        // This session's deferred surfaces are closed and cleared under its lock, so any later
        // path sees null and does not close them twice; its state tracker finishes afterwards.
        val session = delegate as SessionImpl
        synchronized(session.lock) {
            val surfaces = session.deferredSurfaces
            if (surfaces != null) {
                for (surface in surfaces) {
                    surface.close()
                }
                session.deferredSurfaces = null
            }
        }
        session.stateTracker.finish()
        val repository = session.repository
        // Sessions created before the failed one are closed as well.
        for (other in repository.orderedSessions()) {
            // Iteration stops at the failed session itself, so sessions ordered after it stay
            // open; if the session is not in the repository, every session is processed.
            if (other === session) {
                break
            }
            synchronized(other.lock) {
                val surfaces = other.deferredSurfaces
                if (surfaces != null) {
                    for (surface in surfaces) {
                        surface.close()
                    }
                    other.deferredSurfaces = null
                }
            }
            other.stateTracker.finish()
        }
        // Removal from creatingSessions comes last, under the repository's lock, after all
        // surfaces are closed.
        synchronized(repository.lock) {
            repository.creatingSessions.remove(session)
        }
    }

    override fun onFrameSkipped() {
        val renderer = delegate as VideoRenderer
        // Calls updateDroppedCounts with 0 and 1, and only while an output surface exists.
        if (renderer.outputSurface != null) {
            renderer.updateDroppedCounts(0, 1)
        }
    }

    override fun onOpenSubMenu(menu: MenuModel?): Boolean {
        val presenter = delegate as ActionPresenter
        // The presenter's own menu is never opened as a submenu; any other menu must be a
        // SubMenuModel with a non-null item, or the cast or checkNotNull throws, and without a
        // callback the request is declined with false.
        if (menu === presenter.menu) {
            return false
        }
        checkNotNull((menu as SubMenuModel).item)
        val callback = presenter.callback
        return callback?.onOpenSubMenu(menu) ?: false
    }

    override fun getWrapped(): ContentInfo {
        return delegate as ContentInfo
    }

    override fun getSource(): Int {
        return (delegate as ContentInfo).source
    }

    /**
     * Forwards the bundle unchanged to the connector's logEvent together with two fixed strings.
     */
    override fun onEvent(bundle: Bundle?) {
        (delegate as ConnectorImpl).logEvent("clx", "_ae", bundle)
    }

    fun postRequest(
        time: Long,
        pointerId: Int,
        x: Int,
        y: Int,
        type: Int,
        isActive: Boolean,
        elements: ArrayList<*>?,
        isFinal: Boolean,
    ) {
        // Builds a pointer event from raw touch data and records it through the bridge's recorder;
        // each call draws a fresh id from IdCounter.
        val owner = delegate as RecordingBridge
        val recorder = owner.recorder
        val eventId = IdCounter.next()
        // The type passes through CodecState.ordinal and the PointerTypeMapping table and is then
        // renumbered: 1 stays 1, 2 becomes 3, 3 becomes 2, 4 stays 4, and any other entry, 0
        // included, becomes 5.
        val pointerType = when (PointerTypeMapping.ordinals[CodecState.ordinal(type)]) {
            1 -> 1
            2 -> 3
            3 -> 2
            4 -> 4
            else -> 5
        }
        // A null element list stays null, and a non-null list with no mapper also becomes null.
        val mapped = mapList(elements, owner.mapper)
        RecorderExt.record(recorder, PointerEvent(eventId, time, pointerId, x, y, pointerType, isActive, mapped, isFinal))
    }

    override fun onAdded(element: Skeleton) {
        val collector = delegate as ComposeCollector
        var entry = collector.entries.lastOrNull()
        // Skeletons are grouped into the last entry; a placeholder compose view with an empty Rect
        // is appended when there is no entry yet or hasComposeEntry is false, and setting the flag
        // makes later skeletons join that same entry.
        if (entry == null || !collector.hasComposeEntry) {
            val composeView = WireframeView(
                "", "JetpackComposeElement", Rect(), null, "JetpackComposeElement", false, null,
                1.0f, ArrayList(), null, ArrayList(), "", true, false, null,
            )
            entry = ComposeEntry(composeView)
            collector.entries.add(entry)
            collector.hasComposeEntry = true
        }
        val view = entry.view
        // Union with an empty Rect adopts the first bounds outright, then grows: (10,10,50,50)
        // followed by (40,0,80,30) gives (10,0,80,50).
        view.rect.union(element.bounds)
        view.skeletons.add(element)
    }

    override fun onError(errorCode: Int) {
        // Errors are queued like results, with null data and signature and the error code in the
        // response slot, so a consumer waiting on the queue wakes for either outcome; offer never
        // blocks and returns false when a bounded queue is full.
        val data = LicenseData(null, null, errorCode)
        (delegate as BlockingQueue<LicenseData>).offer(data)
    }

    override fun onLicenseDataReceived(responseCode: Int, signedData: String?, signature: String?) {
        val data = LicenseData(signedData, signature, responseCode)
        (delegate as BlockingQueue<LicenseData>).offer(data)
    }

    override fun onRemoved(element: Skeleton?) {}

    override fun onSuccess(result: Void?) {}

    fun shouldUseFlashModeTorch(): Boolean {
        var useTorch = false
        // True only when the quirk is present and AE mode 5 does not resolve to itself, which is
        // always so below API 28; a null quirk yields false, and the result is logged either way.
        val quirk = delegate as TorchFlashRequiredFor3aUpdateQuirk?
        if (quirk != null) {
            // AE mode 5 is the external flash mode, only available from API 28.
            val supportsExternalFlash = if (Build.VERSION.SDK_INT < 28) {
                false
            } else {
                CaptureUtils.resolveAeMode(quirk.a, 5) == 5
            }
            if (!supportsExternalFlash) {
                useTorch = true
            }
        }
        CamLog.debug("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: $useTorch")
        return useTorch
    }

    fun applyPendingFlashMode() {
        val useCase = delegate as CaptureUseCase
        val pending = useCase.pendingFlashMode
        // The pending mode is taken and cleared under the pending holder's lock, so a queued mode
        // is consumed once; applyFlashMode runs only if it is non-null and differs from the
        // current flash mode.
        synchronized(pending) {
            val flashMode = useCase.pendingFlashMode.getAndSet(null)
            if (flashMode != null && flashMode != useCase.flashMode) {
                useCase.applyFlashMode()
            }
        }
    }

    /**
     * Recursively turns a map of view properties into a ViewNode, taking rect and opacity from the
     * map, preferring the platform view's surface id, converting skeletons to colored nodes and
     * passing translucency down to children.
     */
    fun toViewNode(host: FlutterHost?, map: HashMap<String, Any?>, parentTranslucent: Boolean): ViewNode {
        val skeletons = map["skeletons"] as List<*>?
        val children = map["children"] as List<*>?
        val rect = parseRect(map)
        val opacityValue = map["opacity"] as Double?
        val opacity = opacityValue?.toFloat() ?: 1.0f
        val type = map["type"] as String
        val nativeViewId = map["nativeViewId"]
        var id: String?
        if (nativeViewId != null) {
            // A found platform-view array is cached per host in the weak map, so reflection runs
            // once per host while that host stays reachable; when nothing is found, the lookup
            // repeats on the next call.
            val cache = delegate as WeakHashMap<Any?, SparseArray<*>?>
            var views = cache[host]
            if (views == null) {
                // Platform views are read reflectively from the host's engine.
                val engine = Reflection.readField(host, "flutterEngine")
                val controller = if (engine != null) Reflection.readField(engine, "platformViewsController") else null
                views = if (controller != null) Reflection.readField(controller, "platformViews") as SparseArray<*>? else null
                cache[host] = views
            }
            id = if (views != null) {
                val platformView = views.get(nativeViewId as Int) as io.flutter.plugin.platform.f?
                if (platformView != null) {
                    val surfaceView = (platformView as SurfacePlatformView).surfaceView
                    if (surfaceView != null) ViewIds.idOf(surfaceView) else null
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            id = null
        }
        // Falls back to the map's id whenever the platform view array, the view or its surface
        // view is missing; that entry must then be a String or the cast throws.
        if (id == null) {
            id = map["id"] as String
        }
        val isSensitive = map["isSensitive"] as Boolean? ?: false
        // Opaque only at full opacity with no translucent ancestor, so opacity 0.5 anywhere makes
        // that node and all its descendants non-opaque; the same flag reaches children through
        // childTranslucent.
        val isOpaque = opacity == 1.0f && !parentTranslucent
        var skeletonNodes: ArrayList<SkeletonNode>? = ArrayList()
        // A missing skeletons entry gives null, not an empty list.
        if (skeletons == null) {
            skeletonNodes = null
        } else {
            for (item in skeletons) {
                val skeleton = item as HashMap<String, Any?>
                val isText = if (skeleton["isText"] as Boolean? == true) 1 else 0
                val skeletonOpacity = (skeleton["opacity"] as Double?)?.toFloat() ?: 1.0f
                // RGB bits come from the parsed color and alpha is 255 × opacity, capped at 255:
                // opacity 0.5 gives alpha 127, so #FF0000 becomes 0x7FFF0000.
                val color = Color.parseColor(skeleton["color"] as String) and 0xffffff or
                    ((255 * skeletonOpacity).toInt().coerceAtMost(255) shl 24)
                val skeletonRect = parseRect(skeleton)
                // A skeleton is marked opaque only if its own opacity is full and its node is
                // opaque.
                skeletonNodes!!.add(SkeletonNode(isText, ColorValue(color), skeletonRect, skeletonOpacity == 1.0f && isOpaque))
            }
        }
        val childTranslucent = opacity != 1.0f || parentTranslucent
        val childNodes = children?.map { toViewNode(host, it as HashMap<String, Any?>, childTranslucent) }
        return ViewNode(id, type, rect, type, opacity, isSensitive, skeletonNodes, childNodes)
    }

    override fun toString(): String {
        return when (kind) {
            // Only the content-info role, kind 19, has its own description.
            19 -> "ContentInfoCompat{" + (delegate as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun mapList(list: List<*>?, mapper: WireframeMapper?): List<*>? {
            var result: List<*>? = null
            if (list != null) {
                if (mapper == null) {
                    return null
                }
                // ListConverter does the conversion, given the mapper and false.
                result = ListConverter.convert(list, mapper, false)
            }
            return result
        }

        @JvmStatic
        fun parseRect(map: HashMap<String, Any?>): Rect {
            val left = Density.toPixels((map["left"] as Double).toFloat())
            val top = Density.toPixels((map["top"] as Double).toFloat())
            val width = Density.toPixels((map["width"] as Double).toFloat())
            val height = Density.toPixels((map["height"] as Double).toFloat())
            // All four keys must hold Doubles or the casts throw; right and bottom are the
            // converted width and height added to the converted left and top.
            return Rect(left, top, width + left, height + top)
        }
    }
}
