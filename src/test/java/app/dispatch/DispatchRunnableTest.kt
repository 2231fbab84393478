package app.dispatch

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.impl.CameraCaptureSessionImpl
import android.hardware.camera2.impl.CameraDeviceImpl
import android.util.Pair
import app.billing.BillingClientWrapper
import app.billing.BillingSession
import app.bridge.FirestorePlugin
import app.bridge.Forwarder
import app.callback.IndexedCallback
import app.camera.*
import app.dispatch2.EventDispatcher
import app.dispatch2.SessionEventListener
import app.events.ListenerEvent
import app.events.ListenerHolder
import app.firestore.FirestoreAppSpec
import app.firestore.VoidResult
import app.future.Listener
import app.host.HostController
import app.host.StatePayload
import app.media.PeriodId
import app.notify.RemoteEventListener
import app.payload.ResultPayload
import app.relay.EventRelay
import app.remote.RemoteStore
import app.rpc.Stream
import app.safety.CrashGuard
import app.settings.PersistentCacheSettings
import app.source.StoreHandle
import app.stream.StreamOwner
import com.android.billingclient.api.BillingClient
import com.google.android.gms.common.api.internal.I_2
import com.google.firebase.firestore.FirebaseFirestoreSettings
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.internal.q_2
import logging.Logger
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    private val got = ArrayList<Any?>()
    private val pid = PeriodId("p", 1)
    private fun rec(vararg a: Any?) { got.addAll(a) }
    private fun run(t: Any?, arg: Int, p: Any?, op: Int) = DispatchRunnable(t, arg, p, op).run()
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test fun eventForwardsOps0357812AndElse() {
        run(PendingEvent(2, pid), 7, EventSink { i, id, v -> rec(i, id, v) }, 0)
        run(EventRelay(RemoteStore(SessionEventListener { i, id, v -> rec(i, id, v) })), 8, Pair(3, pid), 3)
        run(EventDispatcher(4, pid), 9, SessionEventListener { i, id, v -> rec(i, id, v) }, 5)
        run(StoreHandle(RemoteStore(RemoteEventListener { i, id, v -> rec(i, id, v) })), 6, Pair(5, pid), -1)
        run(Forwarder(IndexedCallback { i, v -> rec(i, v) }), 1, "x", 7)
        val host = HostController(); host.receivers[1] = { rec(it) }
        val r = ResultPayload(0, null); val s = StatePayload(null)
        DispatchRunnable(host, r, 1, 8).run(); run(host, 1, s, 9)
        assertEquals(listOf(2, pid, 7, 3, pid, 8, 4, pid, 9, 5, pid, 6, 1, "x", r, s), got)
    }

    @Test fun ops1And13FlagAndDeliverToLiveHolders() {
        for (op in intArrayOf(1, 13)) {
            val live = ListenerHolder("a"); val dead = ListenerHolder("b").apply { released = true }
            val set = CopyOnWriteArraySet(listOf(live, dead)); got.clear()
            run(set, 4, ListenerEvent { rec(it, live.flushPending); set.add(ListenerHolder("c")) }, op)
            assertEquals(listOf("a", true), got); assertEquals(setOf(4), live.flags); assertFalse(dead.flushPending)
            run(CopyOnWriteArraySet(listOf(live)), -1, ListenerEvent {}, op); assertEquals(setOf(4), live.flags)
        }
    }

    @Test fun op2QueriesSubscriptionsUnlessGuarded() {
        val ctx = RuntimeEnvironment.getApplication(); val client = BillingClient()
        val prefs = ctx.getSharedPreferences("billing", 0)
        run(q_2(BillingClientWrapper(client)), 5, ctx, 2); assertEquals(setOf<String>(), prefs.getStringSet("subs_v5", null))
        client.addPurchase("subs", "t"); run(q_2(BillingClientWrapper(client)), 6, ctx, 2)
        assertEquals(setOf("t"), prefs.getStringSet("subs_v6", null))
        run(q_2("no client"), 7, ctx, 2); assertTrue(CrashGuard.isDisabled(BillingSession::class.java))
        run(q_2(BillingClientWrapper(client)), 8, ctx, 2); assertNull(prefs.getStringSet("subs_v8", null))
    }

    @Test fun op4SetsIndexAutoCreationOrDeletesIndexes() {
        var ok = 0; val res = VoidResult { ok++ }
        val spec = FirestoreAppSpec("op4", "db", FirebaseFirestoreSettings(PersistentCacheSettings(1), false))
        run(spec, 1, res, 4); val fs = FirestorePlugin.getFirestore(spec); val c = fs.k.client!!; val m = fs.m
        assertTrue(c.indexAutoCreation); run(spec, 2, res, 4); assertFalse(c.indexAutoCreation); assertSame(m, fs.m)
        c.fieldIndexes.add("f"); run(spec, 3, res, 4); c.queue.enqueue {}.get(); assertTrue(c.fieldIndexes.isEmpty())
        run(spec, 0, res, 4); assertEquals(4, ok)
    }

    @Test fun op4PersistenceRulesAndTerminatedClient() {
        var ok = 0; val res = VoidResult { ok++ }
        val off = FirestoreAppSpec("off", "db", FirebaseFirestoreSettings(Any(), true))
        run(off, 1, res, 4); assertNull(FirestorePlugin.getFirestore(off).m)
        assertEquals(listOf("`PersistentCacheIndexManager` is not available."), logs("FlutterFirestorePlugin"))
        val on = FirestoreAppSpec("on", "db", FirebaseFirestoreSettings(null, true))
        run(on, 1, res, 4); val fs = FirestorePlugin.getFirestore(on); assertNotNull(fs.m)
        fs.k.client!!.terminated = true
        assertThrows(IllegalStateException::class.java) { run(on, 3, res, 4) }; assertEquals(2, ok)
    }

    @Test fun op6SplitsFirstAndNextResponses() {
        val s = object : Stream<Any?, Any?, Any?>() {
            override fun onFirstResponse(response: Any?) = rec("first", response)
            override fun onNextResponse(response: Any?) = rec("next", response)
        }
        Logger.level = 2; run(StreamOwner(s), 1, "a", 6); assertEquals(listOf<String>(), logs("Firestore"))
        Logger.level = 1; run(StreamOwner(s), 2, "b", 6); Logger.level = 2
        assertEquals(listOf("first", "a", "next", "b"), got); assertTrue(logs("Firestore").single().endsWith("Stream received (2): b"))
    }

    @Test fun op10StartsExposureRequest() {
        lateinit var ctrl: CameraController
        ctrl = CameraController { ctrl.onCaptureResult(3) }
        val c = I_2(true, ctrl, StreamOwner(null)); val done = Listener()
        run(c, 3, done, 10)
        assertSame(done, c.e); assertEquals(3, c.f.value); assertEquals(3, done.value)
    }

    @Test fun op10InactiveCameraAndStoredRequest() {
        val owner = StreamOwner(null).apply { counter = 5 }; val done = Listener()
        run(I_2(false, null, owner), 1, done, 10)
        assertEquals("Camera is not active.", done.failure!!.message); assertEquals(0, owner.counter)
        val stuck = object : I_2(true, CameraController {}, owner) { override fun b() {} }.apply { e = Listener() }
        val e = assertThrows(IllegalStateException::class.java) { run(stuck, 1, Listener(), 10) }
        assertEquals("mRunningCompleter should be null when starting set a new exposure compensation value", e.message)
    }

    @Test fun ops11And12ForwardToCameraCallbacks() {
        val session = Shadow.newInstanceOf(CameraCaptureSessionImpl::class.java)
        val device = Shadow.newInstanceOf(CameraDeviceImpl::class.java)
        run(CaptureCallbackAdapter(object : CameraCaptureSession.CaptureCallback() {
            override fun onCaptureSequenceAborted(s: CameraCaptureSession, id: Int) = rec(s, id)
        }), 7, session, 11)
        run(StateCallbackAdapter(object : CameraDevice.StateCallback() {
            override fun onOpened(d: CameraDevice) {}
            override fun onDisconnected(d: CameraDevice) {}
            override fun onError(d: CameraDevice, error: Int) = rec(d, error)
        }), 2, device, 12)
        assertEquals(listOf(session, 7, device, 2), got)
    }
}
