/*
 * Runs DispatchTask, built from an integer kind, a target and an argument, once per case and
 * checks what that kind does to its target. Every run goes through t on the test thread. Every
 * callback writes into the shared list got through rec, so most tests assert on one flat list in
 * call order. sink and host connect a Controller named "Enc" to that list, with an inline executor
 * by default. logs reads back the messages Robolectric captured for a tag.
 */
package app.dispatch2

import android.content.*
import android.media.*
import android.net.*
import android.os.Looper
import android.view.Surface
import androidx.fragment.app.Fragment
import channels.*
import codec.*
import com.adjust.sdk.*
import com.google.android.gms.tasks.TaskCompletionSource
import headers.*
import io.flutter.plugins.firebase.messaging.*
import java.time.Duration
import java.util.concurrent.*
import logging.Logger
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import org.robolectric.util.ReflectionHelpers.callConstructor
import remote.*
import requests.*
import startup.DelayedStart
import app.stream.StreamOwner
import subscriptions.Subscriber

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {
    private val got = ArrayList<Any?>()
    /**
     * Each argument becomes its own entry, so a callback passing two values adds two items in
     * order.
     */
    private fun rec(vararg a: Any?) { got.addAll(a) }
    /**
     * The task runs on the calling thread, so effects not routed through another executor or
     * looper are visible on the next line.
     */
    private fun t(k: Int, target: Any, arg: Any?) = DispatchTask(k, target, arg).run()
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }
    private val ctx = RuntimeEnvironment.getApplication()
    private val sink = object : OutputSink {
        override fun onOutputFormat(format: FormatWrapper) = rec(format.format, format.kind)
        override fun onFrame(frame: OutputFrame) = rec(frame)
        override fun onError(code: Int, message: String?, cause: Throwable?) = rec(code, message)
    }
    /**
     * The state is forced after the Controller is built, and with the default executor anything it
     * posts runs immediately.
     */
    private fun host(state: Int, exec: Executor = Executor { it.run() }) = CodecHost(Controller("Enc", sink, exec).also { it.state = state })

    @Test fun k0AcquiresSessionWhileActive() {
        val m = SessionManager(null); val task = HttpCallTask(m, null); val p = providers.Provider("video/avc")
        t(0, task, p); assertNull(task.session)
        // Once one session is active, the provider becomes the session's format and the task is
        // queued in pending.
        m.activeCount = 1; t(0, task, p); assertSame(p, task.session!!.format); assertEquals(listOf(task), m.pending.toList())
        task.released = true; task.session = null; t(0, task, p); assertNull(task.session)
    }

    @Test fun k1RunsBackgroundHandler() {
        val ex = FlutterFirebaseMessagingBackgroundExecutor(); FlutterFirebaseMessagingBackgroundService.i = ex
        val latch = CountDownLatch(1); val i = Intent("m"); t(1, i, latch)
        assertEquals(0, latch.count); assertEquals(listOf(i), ex.handled)
    }

    @Test fun k2AndK15LoadUris() {
        val u = Uri.parse("http://127.0.0.1/a"); val v = Uri.parse("http://127.0.0.1/b"); lateinit var l: loaders.UriLoader
        // lateinit lets the callback read loadPending from its own loader. Each callback adds the
        // URI, the flag it received and loadPending at that moment.
        l = loaders.UriLoader(u) { x, d -> rec(x, d, l.loadPending) }
        t(2, Wrapper(RequestSession(Pool(LoaderOwner().apply { loaders[u] = l }))), RequestState(u))
        // Kind 2 finds the loader for u through the owner's map and calls back with true. Kind 15
        // calls back with v and false, and the sixth entry shows it has already cleared
        // loadPending.
        l.loadPending = true; t(15, l, v); assertEquals(listOf(u, true, false, v, false, false), got)
    }

    @Test fun k3AndK22CompleteTasks() {
        val a = TaskCompletionSource<Any>(); t(3, 0, a); assertEquals(10, (a.task.result as results.Result).code)
        val b = TaskCompletionSource<Any>(); t(22, b, Callable<Any> { "v" }); assertEquals("v", b.task.result)
        val c = TaskCompletionSource<Any>(); val x = Exception()
        // A throwing callable fails the task with the original exception and is also rethrown
        // inside a RuntimeException whose cause is that same object.
        assertSame(x, assertThrows(RuntimeException::class.java) { t(22, c, Callable<Any> { throw x }) }.cause); assertSame(x, c.task.exception)
    }

    @Test fun k4To9RemoveAndDeliver() {
        val h = host(2); val c = h.controller; val cl = ChangeListener(); val l = listeners.Listener(); c.changeListeners.add(cl); c.listeners.add(l)
        val s = Subscriber { rec(it) }; val reg = ListenerRegistry().apply { subscribers.add(s) }
        t(4, c, cl); t(6, c, l); t(8, reg, s); assertTrue(c.changeListeners.isEmpty() && c.listeners.isEmpty() && reg.subscribers.isEmpty())
        // Kind 7 delivers to the map entry's key and kind 9 to the subscriber itself, so the event
        // is recorded twice.
        val e = events.Event(1); t(7, mapOf(s to 0).entries.first(), e); t(9, s, e); assertEquals(listOf(e, e), got)
        t(5, Executor { it.run() }, h); assertTrue(h.codecReset)
    }

    @Test fun k10ReportsCodecErrorByState() {
        val e = callConstructor(MediaCodec.CodecException::class.java, from(Int::class.java, 1), from(Int::class.java, 0), from(String::class.java, "bad"))
        // States 1, 8 and 9 report nothing to the sink, as the exact list on the next line
        // confirms.
        for (s in intArrayOf(1, 8, 9)) t(10, host(s), e)
        val h = host(2); t(10, h, e); assertEquals(listOf(1, "bad"), got); assertEquals(Controller.ERROR, h.controller.state)
        assertEquals("Unknown state: null", assertThrows(IllegalStateException::class.java) { t(10, host(10), e) }.message)
    }

    @Test fun k11PostsOutputFormat() {
        val f = MediaFormat(); t(11, host(3), f); assertEquals(listOf(f, 1), got)
        // None of these three record anything: the rejecting executor and the reset codec in state
        // 10 each log one line, and state 1 logs nothing.
        t(11, host(3) { throw RejectedExecutionException() }, f); t(11, host(10).apply { codecReset = true }, f); t(11, host(1), f)
        assertEquals(listOf("Unable to post to the supplied executor.", "Receives onOutputFormatChanged after codec is reset."), logs("Enc"))
        assertEquals(2, got.size)
    }

    @Test fun k12To14And16HandToSinks() {
        val fr = OutputFrame(ByteArray(1)); val sf = Surface(); val fg = Fragment()
        t(13, sink, fr); t(14, SurfaceHolder { rec(it) }, sf); t(16, callbacks.Callback { p, x -> rec(p, x) }, fg)
        assertEquals(listOf(fr, sf, transitions.TransitionPhase.END, fg), got)
    }

    @Test fun k17LogsAllowedHeaders() {
        val o = StreamOwner(Stream()); val h = HeaderBlock("Date" to "d", "date" to "e", "Secret" to "s")
        // Of these runs only the one at Logger.level 1 with Date headers logs; the level is
        // static, so it is set back to 2 afterwards.
        t(17, o, h); Logger.level = 1; t(17, o, h); t(17, o, HeaderBlock("x-other" to "1")); Logger.level = 2
        // Both spellings of Date are logged with the later value e, Secret is left out, and either
        // key order is accepted.
        assertTrue(logs("Firestore").single().matches(Regex(".*headers: \\{(Date=e, date=e|date=e, Date=e)}")))
    }

    @Test fun k18ClosesStartedStreamWithError() {
        val s = Stream().apply { start(); listener = { rec(it) } }; val ok = CloseInfo(0, null)
        t(18, StreamOwner(s), ok); assertEquals(StreamStatus.Error, s.status); assertEquals(listOf(ok), got)
        assertThrows(IllegalStateException::class.java) { t(18, StreamOwner(Stream()), CloseInfo(1, "x")) }
        // Only one line is captured across both closes, and it carries the description of the code
        // 1 status.
        assertTrue(logs("Firestore").single().endsWith("status: CloseInfo{code=1, description=x}."))
    }

    @Test fun k19AndK20Unregister() {
        val cm = ctx.getSystemService(ConnectivityManager::class.java)!!; val cb = NetworkCallback { }; val r = ConnectivityReceiver { }
        cm.registerDefaultNetworkCallback(cb); ctx.registerReceiver(r, IntentFilter("x"), Context.RECEIVER_NOT_EXPORTED)
        t(19, connectivity.ContextHolder(cm, ctx), cb); t(20, connectivity.ContextHolder(cm, ctx), r)
        assertTrue(shadowOf(cm).networkCallbacks.isEmpty() && shadowOf(ctx).registeredReceivers.isEmpty())
    }

    @Test fun k21RestartsStreamsOnReachabilityChange() {
        val st = RemoteState { rec(it) }; val rs = store.RemoteStore(st).apply { startStreams() }
        rs.watchStream.listener = { rec("watch", rs.networkEnabled) }; rs.writeStream.listener = { rec("write") }
        // The first unreachable change restarts both streams: the watch listener sees
        // networkEnabled false during the restart, and it is true again afterwards.
        t(21, rs, Reachability.UNREACHABLE); assertTrue(rs.networkEnabled && rs.writeStream.isStarted() && rs.watchStream.isStarted())
        st.update(2); t(21, rs, Reachability.REACHABLE); st.update(3); t(21, rs, Reachability.UNREACHABLE)
        // The later changes add no stream entries; 2 and 3 come from the RemoteState callback.
        rs.networkEnabled = false; t(21, rs, Reachability.REACHABLE); assertEquals(listOf("watch", false, "write", 2, 3), got)
    }

    @Test fun k23To25RunRunnables() {
        val r = queue.Releaser(Semaphore(0)); t(23, r, Runnable {}); t(25, r, Runnable {}); assertEquals(2, r.semaphore.availablePermits())
        // runCatching swallows whatever the run rethrows, yet a permit is still released each
        // time, taking the count to 4.
        for (k in listOf(23, 25)) runCatching { t(k, r, Runnable { error("boom") }) }
        assertEquals(4, r.semaphore.availablePermits())
        // The runnable reads lastRunTime during its own run, so kind 24 sets it before the
        // runnable starts.
        val ts = queue.Timestamped(); t(24, ts, Runnable { rec(ts.lastRunTime in 1..System.currentTimeMillis()) }); assertEquals(listOf(true), got)
    }

    @Test fun k26AppliesPosition() {
        val p = object : positions.Position { override fun duration() = C; override fun isSeekable() = true }
        val m = playback.MediaPlayer { d, s, u -> rec(d, s, u) }; t(26, m, p)
        assertSame(p, m.position); assertTrue(m.unbounded && m.prepared); assertEquals(7, m.mode)
        // With track 1 and a known length, the stored position reports not seekable, unbounded
        // clears and mode becomes 1.
        m.track = 1; m.lengthKnown = true; t(26, m, p); assertFalse(m.position!!.isSeekable() || m.unbounded); assertEquals(1, m.mode)
        assertEquals(listOf(C, true, true, C, true, false), got)
    }

    @Test fun k27k28AndElse() {
        val l = ChannelList(); t(27, l, listOf("a")); assertEquals(listOf("a"), l.items)
        DelayedStart.actions.add { rec(it) }; t(28, 0, ctx); val lp = shadowOf(Looper.getMainLooper())
        // Kind 28 defers the DelayedStart actions on the main looper: nothing has run at 4999 ms,
        // and the action gets the context 1000 ms later. The static action list is then cleared.
        lp.idleFor(Duration.ofMillis(4999)); assertTrue(got.isEmpty()); lp.idleFor(Duration.ofMillis(1000)); DelayedStart.actions.clear(); assertEquals(listOf(ctx), got)
        val h = ActivityHandler(); val s = AdjustThirdPartySharing(true); t(29, h, s); assertEquals(listOf(s), h.thirdPartySharings)
    }

    private companion object { const val C = -0x7FFFFFFFFFFFFFFFL }
}
