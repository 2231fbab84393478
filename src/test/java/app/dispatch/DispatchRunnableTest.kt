/*
 * Drives DispatchRunnable, whose run behaves according to its op code, with one test per group of
 * ops. Values land in got through rec, ResultCallback successes raise ok and errors fail the test,
 * and logs reads Robolectric's captured messages by tag. The ops cover event forwarding, delivery
 * to listener sets, billing subscription queries, Firestore index settings, watch-stream
 * responses, exposure requests and camera callback adapters.
 */
package app.dispatch

import android.hardware.camera2.*
import android.hardware.camera2.impl.*
import android.util.Pair
import app.billing.*
import app.bridge.*
import app.callback.IndexedCallback
import app.camera.*
import app.dispatch2.*
import app.events.*
import app.events.ListenerHolder
import app.firebase.NamedApp
import app.firestore.*
import app.future.Listener
import app.host.*
import app.media.PeriodId
import app.notify.RemoteEventListener
import app.payload.ResultPayload
import app.relay.EventRelay
import app.remote.RemoteStore
import app.safety.CrashGuard
import app.settings.PersistentCacheSettings
import app.source.StoreHandle
import app.stream.StreamOwner
import com.android.billingclient.api.BillingClient
import com.google.android.gms.common.api.internal.I_2
import com.google.firebase.firestore.FirebaseFirestoreSettings as Settings
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.internal.q_2
import logging.Logger
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    private val got = ArrayList<Any?>()
    private val id = PeriodId("p", 1)
    private fun rec(vararg a: Any?) { got.addAll(a) }
    private fun run(t: Any?, arg: Int, p: Any?, op: Int) = DispatchRunnable(t, arg, p, op).run()
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }
    private var ok = 0
    /**
     * Counts successes; an error fails the test with its message.
     */
    private val res = object : ResultCallback {
        override fun success(result: Any?) { ok++ }
        override fun error(code: String, message: String?, details: Any?) = fail(message)
    }

    @Test fun forwardOps0357812AndElse() {
        // Op 0 hands the sink the event's 2 and id, then arg 7.
        run(PendingEvent(2, id), 7, EventSink { i, d, v -> rec(i, d, v) }, 0)
        // Op 3 takes index and id from the Pair, giving (3, id, 8).
        run(EventRelay(RemoteStore(SessionEventListener { i, d, v -> rec(i, d, v) })), 8, Pair(3, id), 3)
        run(EventDispatcher(4, id), 9, SessionEventListener { i, d, v -> rec(i, d, v) }, 5)
        // An op outside the handled codes, -1, takes the fallback branch and forwards (5, id, 6)
        // through the StoreHandle.
        run(StoreHandle(RemoteStore(RemoteEventListener { i, d, v -> rec(i, d, v) })), 6, Pair(5, id), -1)
        run(Forwarder(IndexedCallback { i, v -> rec(i, v) }), 1, "x", 7)
        val h = HostController().apply { receivers[1] = { rec(it) } }; val r = ResultPayload(0, null); val s = StatePayload(0)
        // Op 8 takes the payload in the second slot and receiver key 1 in the third, the reverse
        // of op 9, so it is built directly rather than through run.
        DispatchRunnable(h, r, 1, 8).run(); run(h, 1, s, 9)
        assertEquals(listOf(2, id, 7, 3, id, 8, 4, id, 9, 5, id, 6, 1, "x", r, s), got)
    }

    @Test fun ops1And13DeliverToLiveHolders() {
        for (op in intArrayOf(1, 13)) {
            val live = ListenerHolder("a"); val dead = ListenerHolder("b").apply { released = true }
            val set = CopyOnWriteArraySet(listOf(live, dead)); got.clear()
            // The event records the holder's id and flushPending, already true by then, and adds
            // holder c mid-pass. The copy-on-write set keeps c out of the current pass.
            run(set, 4, ListenerEvent { rec(it, live.flushPending); set.add(ListenerHolder("c")) }, op)
            // Arg -1 adds no flag, so live.flags stays {4}.
            run(CopyOnWriteArraySet(listOf(live)), -1, ListenerEvent {}, op)
            // The released holder gets neither the event nor a pending flush.
            assertEquals(listOf("a", true), got); assertEquals(setOf(4), live.flags); assertFalse(dead.flushPending)
        }
    }

    @Test fun op2QueriesSubscriptionsUnlessGuarded() {
        val ctx = RuntimeEnvironment.getApplication(); val bc = BillingClient(); val prefs = ctx.getSharedPreferences("billing", 0)
        // Arg 5 becomes the key suffix, so the subs purchase t is stored under subs_v5.
        bc.addPurchase("subs", "t"); run(q_2(BillingClientWrapper(bc)), 5, ctx, 2); assertEquals(setOf("t"), prefs.getStringSet("subs_v5", null))
        // A payload with no billing client ends with BillingSession disabled in CrashGuard.
        run(q_2("no client"), 7, ctx, 2); assertTrue(CrashGuard.isDisabled(BillingSession::class.java))
        // Once it is disabled, even a valid client writes nothing, and subs_v8 stays absent.
        run(q_2(BillingClientWrapper(bc)), 8, ctx, 2); assertNull(prefs.getStringSet("subs_v8", null))
    }

    @Test fun op4IndexManager() {
        val ctx = RuntimeEnvironment.getApplication(); for (name in listOf("op4", "off", "on")) NamedApp.initialize(ctx, name)
        val spec = FirestoreAppSpec("op4", "db", Settings(PersistentCacheSettings(), false))
        run(spec, 1, res, 4); val fs = FirestorePlugin.getFirestore(spec); val c = fs.k.client!!; val m = fs.m
        assertTrue(c.indexAutoCreation); run(spec, 2, res, 4); assertFalse(c.indexAutoCreation); assertSame(m, fs.m)
        // Index deletion runs on the client's queue, so the test waits for an empty task queued
        // after it before checking the list.
        val ix = c.localStore.indexManager.indexes; ix.add("f"); run(spec, 3, res, 4); c.queue.enqueue {}.get(); assertTrue(ix.isEmpty())
        run(spec, 0, res, 4); fs.j(); assertThrows(IllegalStateException::class.java) { run(spec, 3, res, 4) }
        // Cache settings that are neither PersistentCacheSettings nor null leave fs.m null and log
        // one warning, yet still report success.
        val off = FirestoreAppSpec("off", "db", Settings(Any(), true)); run(off, 1, res, 4); assertNull(FirestorePlugin.getFirestore(off).m)
        assertEquals(listOf("`PersistentCacheIndexManager` is not available."), logs("FlutterFirestorePlugin"))
        val on = FirestoreAppSpec("on", "db", Settings(null, true)); run(on, 1, res, 4); assertNotNull(FirestorePlugin.getFirestore(on).m)
        // Six calls returned normally, each reporting one success; the one that threw reported
        // none.
        assertEquals(6, ok)
    }

    @Test fun op6SplitsFirstAndNextResponses() {
        val s = store.RemoteStore().watchStream.apply { responseListener = { r, first -> rec(first, r) } }
        run(StreamOwner(s), 1, "a", 6); assertEquals(listOf<String>(), logs("Firestore"))
        // Level 1 enables the stream log, and it is set back to 2 because Logger.level is shared.
        Logger.level = 1; run(StreamOwner(s), 0, "b", 6); Logger.level = 2
        assertEquals(listOf(true, "a", false, "b"), got); assertTrue(logs("Firestore").single().endsWith("Stream received (0): b"))
    }

    @Test fun op10StartsExposureRequest() {
        lateinit var ctrl: CameraController
        // lateinit lets the lambda refer to ctrl before it is assigned, and the lambda answers the
        // request inline with value 3.
        ctrl = CameraController { ctrl.onCaptureResult(3) }
        val c = I_2(true, ctrl, null); val done = Listener(); run(c, 3, done, 10)
        assertSame(done, c.e); assertEquals(3, c.f.value); assertEquals(3, done.value)
    }

    @Test fun op10InactiveCameraAndStoredRequest() {
        val owner = StreamOwner(null).apply { counter = 5 }; val done = Listener(); run(I_2(false, null, owner), 1, done, 10)
        // An inactive camera fails the listener and resets owner.counter from 5 to 0.
        assertEquals("Camera is not active.", done.failure!!.message); assertEquals(0, owner.counter)
        // This prepared instance makes op 10 throw IllegalStateException instead of starting a
        // request.
        val stuck = object : I_2(true, null, null) { override fun b() {} }.apply { e = Listener() }
        assertEquals("mRunningCompleter should be null when starting set a new exposure compensation value",
            assertThrows(IllegalStateException::class.java) { run(stuck, 1, Listener(), 10) }.message)
    }

    @Test fun ops11And12ForwardToCameraCallbacks() {
        // Shadow.newInstanceOf builds the session and the device without running their
        // constructors.
        val s = Shadow.newInstanceOf(CameraCaptureSessionImpl::class.java); val d = Shadow.newInstanceOf(CameraDeviceImpl::class.java)
        run(CaptureCallbackAdapter(object : CameraCaptureSession.CaptureCallback() { override fun onCaptureSequenceAborted(s: CameraCaptureSession, id: Int) = rec(s, id) }), 7, s, 11)
        // Op 12 passes the device and arg 2 to onError. onOpened and onDisconnected are abstract,
        // so they need bodies.
        run(StateCallbackAdapter(object : CameraDevice.StateCallback() {
            override fun onOpened(d: CameraDevice) {}
            override fun onDisconnected(d: CameraDevice) {}
            override fun onError(d: CameraDevice, e: Int) = rec(d, e)
        }), 2, d, 12)
        assertEquals(listOf(s, 7, d, 2), got)
    }
}
