/*
 * Drives DispatchHolder, which wraps a target and an integer kind and implements many callback
 * interfaces, each forwarding to its target. Each test calls one of those methods and checks the
 * target's state, the returned value or the last Robolectric log line. Work posted to the main
 * looper is released with idle before checking.
 */
package app.ui

import android.net.Uri
import android.os.*
import android.os.Looper.getMainLooper
import channel.ChannelImpl
import codec.*
import com.google.android.gms.internal.firebase_auth_api.*
import com.google.android.gms.internal.fido.*
import com.google.android.gms.tasks.*
import com.google.firebase.auth.FirebaseAuth
import extract.ListenerSet
import loading.RetryActions.STOP
import measurement.*
import menu.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.IOException
import java.time.Duration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

@RunWith(RobolectricTestRunner::class)
class DispatchHolderTest {
    private val core = MeasurementCore(Scheduler(getMainLooper()))
    private fun d(t: Any?) = DispatchHolder(t, 0)
    private fun bundle(vararg kv: String) = Bundle().apply { for (i in kv.indices step 2) putString(kv[i], kv[i + 1]) }
    /**
     * Gives the last log line as priority, tag and message, so one string comparison checks all
     * three.
     */
    private fun log() = ShadowLog.getLogs().last().let { "${it.type} ${it.tag} ${it.msg}" }
    private fun idle(ms: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Returns the thrown T and rethrows any other throwable; a call that throws nothing raises
     * AssertionError.
     */
    private inline fun <reified T : Throwable> fails(f: () -> Any?): T =
        try { f(); throw AssertionError("no throw") } catch (e: Throwable) { e as? T ?: throw e }

    @Test fun campaign() {
        val h = d(core)
        // An empty source is stored as auto ahead of the query built from the bundle.
        h.setCampaignParams(bundle("utm_source", "x"), "")
        assertEquals("auto?utm_source=x", core.stateStore.lastCampaign.get())
        assertTrue(h.hasSessionStarted() && !h.shouldUpload())
        core.stateStore.campaignTime.set(System.currentTimeMillis() - 5000)
        core.config.values["upload_interval"] = 1000L
        // The campaign is 5000 ms old, past the 1000 ms upload interval, so an upload is now due.
        assertTrue(h.shouldUpload())
    }

    @Test fun campaignBranches() {
        val h = d(core)
        assertFalse(h.hasSessionStarted())
        h.setCampaignParams(bundle("a", "1"), "s")
        // The empty bundle is ignored, and so is the campaign sent while suppressed, leaving the
        // first one stored.
        h.setCampaignParams(Bundle(), "x")
        core.suppressed = true
        h.setCampaignParams(bundle("b", "2"), "y")
        assertEquals("s?a=1", core.stateStore.lastCampaign.get())
        // A campaign time of -1 means no session and no upload.
        core.stateStore.campaignTime.set(-1)
        assertFalse(h.hasSessionStarted() || h.shouldUpload())
    }

    @Test fun logRouting() {
        // Level 1 with both flags false logs at priority 2 under FA, with the arguments joined
        // after a colon.
        DispatchHolder(ConfigHolder(core)).zza(1, "m", listOf("a"), false, false)
        assertEquals("2 FA m: a", log())
    }

    @Test fun logRoutingBranches() {
        val h = DispatchHolder(ConfigHolder(core))
        // With both flags true, levels 2 and 5 go to FA.monitored at priorities 6 and 5. Levels 4
        // and 3 go to FA at priorities 3 and 4, and an empty argument list adds no colon.
        for ((lv, want) in listOf(2 to "6 FA.monitored", 5 to "5 FA.monitored", 4 to "3 FA", 3 to "4 FA")) {
            h.zza(lv, "m", listOf<Any>(), true, true); assertEquals("$want m", log())
        }
        // Both flags false switches the tag to FA.local. With only the second flag true, three
        // arguments are printed but four are left out.
        h.zza(2, "m", listOf(1, 2), false, false); assertEquals("6 FA.local m: 1, 2", log())
        h.zza(5, "m", listOf(1, 2, 3), false, true); assertEquals("5 FA m: 1, 2, 3", log())
        h.zza(2, "m", listOf(1, 2, 3, 4), false, true); assertEquals("6 FA m", log())
    }

    @Test fun logEvent() {
        DispatchHolder(MeasurementSink(core)).logEvent("app", "n", Bundle())
        // The event is logged from the main looper, so it appears only after the looper drains.
        idle(0)
        assertEquals("4 FA Logging event: app, n, Bundle[{}]", log())
    }

    @Test fun logEventBranches() {
        DispatchHolder(MeasurementSink(core)).logEvent("", "n", Bundle())
        assertEquals("6 FA AppId not known when logging event: n", log())
        DispatchHolder(MeasurementSink(null)).logEvent(null, "n", Bundle())
        val b = DispatchHolder(ServiceBridge(core))
        b.logEvent("", "n", Bundle())
        // Through the service bridge, an empty app id becomes an auto _err event, while a real id
        // throws.
        assertTrue(log().endsWith(": auto, _err, Bundle[{}]"))
        fails<IllegalStateException> { b.logEvent("app", "n", Bundle()) }
    }

    @Test fun channel() {
        val ch = ChannelImpl().apply { shutdown.set(true); shutdownNow = true; transports += 1 }
        val h = d(ch)
        // With shutdown set, assertShutdown passes, and finishShutdown terminates, deactivates,
        // drops transports and closes.
        h.assertShutdown(null)
        h.finishShutdown()
        assertTrue(ch.terminated && !ch.active && ch.transports.isEmpty() && ch.closed)
        h.onBufferingChanged(true); assertEquals(setOf(ch.inUseKey), ch.inUseTracker.inUse)
        h.onBufferingChanged(false); assertTrue(ch.inUseTracker.inUse.isEmpty())
    }

    @Test fun channelBranches() {
        val ch = ChannelImpl().apply { transports += 1 }
        val h = d(ch)
        assertEquals("Channel must have been shut down", fails<IllegalStateException> { h.assertShutdown(null) }.message)
        // Before shutdown, both checks throw and the channel stays unterminated.
        fails<IllegalStateException> { h.finishShutdown() }
        assertFalse(ch.terminated)
        ch.shutdown.set(true)
        h.finishShutdown() // a transport is still open
        // Without shutdownNow, the channel terminates but does not close.
        assertTrue(ch.terminated && !ch.closed)
    }

    @Test fun loads() {
        val errs = mutableListOf<IOException>()
        val set = ListenerSet { errs += it }
        d(set).onLoadEnd(null, 0, 1)
        assertTrue(set.completed)
        val e = IOException()
        // A load error returns STOP and passes the IOException to the set's error callback.
        assertSame(STOP, d(set).onLoadError(null, 0, 1, e, 5))
        assertSame(e, errs[0])
    }

    @Test fun loadsBranches() {
        val errs = mutableListOf<IOException>()
        // LoadState.enabled is shared, so the finally restores it; while it is off, onLoadEnd
        // reports an IOException caused by ConcurrentModificationException.
        loadstate.LoadState.enabled = false
        try { d(ListenerSet { errs += it }).onLoadEnd(null, 0, 1) } finally { loadstate.LoadState.enabled = true }
        assertTrue(errs[0].cause is ConcurrentModificationException)
        d(null).onLoadEnd(null, 0, 1)
        assertSame(STOP, d(null).onLoadError(null, 0, 1, IOException(), 0))
    }

    private val menus = List(3) { MenuModel() }
    /**
     * Menus 0 and 1 are queued in that order; menus[2] never is.
     */
    private val queue = DelayedQueue(Handler(getMainLooper())).apply { entries += QueueEntry(menus[0]); entries += QueueEntry(menus[1]) }
    private val item = MenuEntry().apply { hasSubMenu = true }

    @Test fun menus() {
        d(queue).postDelayedDispatch(menus[0], item)
        // The sub menu opens at 200 ms, not 199, and the next queued entry closes at the same
        // moment.
        idle(199); assertFalse(item.subMenuOpen)
        idle(1); assertTrue(item.subMenuOpen && queue.entries[1].closed)
    }

    @Test fun menusBranches() {
        val h = d(queue)
        h.postDelayedDispatch(menus[0], item); h.onMenuItemSelected(menus[0], null)
        h.postDelayedDispatch(menus[1], item); h.postDelayedDispatch(menus[2], item) // not queued: clears all
        // Nothing opens after 300 ms, so every earlier post was dropped.
        idle(300); assertFalse(item.subMenuOpen)
        h.postDelayedDispatch(menus[1], item) // last: no next menu
        idle(200); assertTrue(item.subMenuOpen && queue.entries.none { it.closed })
    }

    @Test fun encoderBuffer() {
        val run = mutableListOf<Runnable>()
        // The executor only collects runnables, so sink callbacks happen when the test runs them.
        val ctl = Controller("Enc", sink) { run += it }
        val buf = ChangeListener()
        d(ctl).onSuccess(buf)
        // onSuccess queues and closes the buffer, completes its future and gives it a presentation
        // time.
        assertTrue(buf.queued && buf.closed.get() && buf.future.isDone && buf.presentationTime >= 0)
        assertEquals(1, run.size); run[0].run(); assertTrue(sinkErrors.isEmpty())
        val e = Exception()
        d(ctl).onBufferError(e); run.last().run()
        // A buffer error reaches the sink as code 0, a fixed message and the original cause.
        assertEquals(listOf(0, "Unable to acquire InputBuffer.", e), sinkErrors)
    }

    @Test fun encoderBufferBranches() {
        val ctl = Controller("Enc", sink, Runnable::run)
        val closed = ChangeListener().apply { submit() }
        assertEquals("The buffer is submitted or canceled.", fails<IllegalStateException> { d(ctl).onSuccess(closed) }.message)
        assertFalse(closed.queued)
        val e = IOException()
        // A buffer whose future failed forwards that cause; sinkErrors[2] is the cause slot of the
        // first error triple.
        d(ctl).onSuccess(ChangeListener().apply { future.completeExceptionally(e) })
        assertSame(e, sinkErrors[2])
    }

    private val sinkErrors = mutableListOf<Any?>()
    private val sink = object : OutputSink {
        override fun onOutputFormat(format: channels.FormatWrapper) {}
        override fun onFrame(frame: OutputFrame) {}
        override fun onError(code: Int, message: String?, cause: Throwable?) { sinkErrors.addAll(listOf(code, message, cause)) }
    }

    @Test fun taskCompletion() = runBlocking {
        suspend fun await(task: Task<Any>) = runCatching { suspendCancellableCoroutine<Any?> { d(it).onComplete(task) } }
        assertEquals("r", await(Tasks.forResult("r")).getOrThrow())
        assertEquals("x", (await(Tasks.forException(IOException("x"))).exceptionOrNull() as IOException).message)
        assertTrue(await(object : Task<Any>() { override fun isCanceled() = true }).exceptionOrNull() is CancellationException)
    }

    @Test fun then() {
        // Kind 12 returns the registration_id value from the result bundle.
        assertEquals("t", DispatchHolder(state.Registrar(), 12).then(Tasks.forResult(bundle("registration_id", "t"))))
        val auth = FirebaseAuth()
        // The zzaip result becomes an EnrollmentInfo with its fields copied and bound to this
        // FirebaseAuth.
        val r = (d(auth).then(Tasks.forResult(zzaip("k", "SHA1", 6, 30, 9L, "s"))) as Task<*>).result as auth.EnrollmentInfo
        assertEquals("k SHA1 6 30 9 s true", with(r) { "$sharedKey $algorithm $codeLength $interval $deadline $session ${this.auth === auth}" })
    }

    @Test fun thenBranches() {
        val h = DispatchHolder(state.Registrar(), 12)
        fun err(v: Any?) = fails<IOException> { h.then(v as? Task<*> ?: Tasks.forResult(v)) }.message
        assertEquals("u", h.then(Tasks.forResult(bundle("unregistered", "u"))))
        // RST becomes INSTANCE_ID_RESET and other error codes pass through. An empty bundle or a
        // null result gives SERVICE_NOT_AVAILABLE, and a failed task keeps its own message.
        assertEquals(listOf("INSTANCE_ID_RESET", "E", "SERVICE_NOT_AVAILABLE", "SERVICE_NOT_AVAILABLE", "x"),
            listOf(bundle("error", "RST"), bundle("error", "E"), Bundle(), null, Tasks.forException<Any>(IOException("x"))).map(::err))
        val e = IOException()
        assertSame(e, (d(null).then(Tasks.forException<Any>(e)) as Task<*>).exception)
        fails<IllegalArgumentException> { d(null).then(Tasks.forResult(object : zzaij() {})) }
        // Anything other than a zzaip, or a zzaip with an empty first value, is rejected with
        // IllegalArgumentException.
        fails<IllegalArgumentException> { d(null).then(Tasks.forResult(zzaip("", "SHA1", 6, 30, 9L, "s"))) }
    }

    private fun parse(xml: String) =
        DispatchHolder(0).parseXml(Uri.parse("http://h/m"), datasource.ConnectionHolder(xml.byteInputStream())) as manifest.ParsedManifest

    @Test fun manifest() {
        val m = parse("<M D=\"5\"><S T=\"v\">q</S></M>")
        assertEquals("http://h/m M {D=5} S {T=v} q", with(m) { "$baseUri $name $attributes ${children[0].name} ${children[0].attributes} ${children[0].text}" })
        // Mismatched tags surface as ParseErrors caused by XmlPullParserException, and empty input
        // fails too.
        assertTrue(fails<parsing.ParseErrors> { parse("<a><b></a>") }.cause is org.xmlpull.v1.XmlPullParserException)
        fails<parsing.ParseErrors> { parse("") }
    }

    @Test fun remoteCall() {
        val tcs = TaskCompletionSource<Any>()
        val rec = records.TimedStringRecord(1, "v")
        // The zzp lambda receives the callback and passes the record on, completing the task with
        // that same record.
        DispatchHolder(callback.ClientHandle(), rec).accept(zzp { cb, r -> cb.onResult(r) }, tcs)
        assertSame(rec, tcs.task.result)
        // A request that is not a zzp fails its cast.
        fails<ClassCastException> { DispatchHolder(null, rec).accept(Any(), tcs) }
    }

    @Test fun smallRoles() {
        val port = { s: Int -> d(connection.ConnectionConfig(s)).port }
        // Config 1 gives port 443 and 2 gives 80, while 0 throws.
        assertEquals(listOf(443, 80), listOf(port(1), port(2)))
        assertEquals("null not handled", fails<AssertionError> { port(0) }.message)
        val ob = overlay.OverlayBuilder(); var built = 0; ob.overlays += Runnable { built++ }
        d(ob).run(); assertEquals(1, built)
        val ps = playback.PlayerState().apply { hasEnd = true; stale = true }
        val p = d(ps)
        val st = { "${ps.durationMs} ${ps.hasEnd} ${ps.unbounded} ${ps.durationText}" }
        // A range from 1,000,000 to 6,000,000 gives a duration of 5000, shown as 5 s.
        p.onPlaybackInfo(playback.PlaybackRange(1_000_000, 6_000_000)); assertEquals("5000 true false 5 s", st())
        // Reset clears the end flag and the text but keeps the duration.
        p.resetPlayback(); assertEquals("5000 false false ", st())
        // An end of Long.MIN_VALUE + 1 marks the range unbounded and shows live.
        p.onPlaybackInfo(playback.PlaybackRange(0, Long.MIN_VALUE + 1)); assertTrue(st().endsWith("false true live"))
        // Kind 21 starts its target at 0, so one increment gives 1.
        val n = DispatchHolder(21); n.incrementCounter(); assertEquals("1", "${n.target}")
        val v = d(values.ValueProvider())
        assertEquals("AES/ECB/NoPadding", (v.getValue("AES/ECB/NoPadding") as javax.crypto.Cipher).algorithm)
    }

    @Test fun constants() {
        val h = d(extract.SeekMap.SeekPoint(0, 9))
        val f = transport.Frame()
        assertTrue(h.identity(f) === f && h.getSeekPoint(7) === h.target && h.isSeekable)
        assertEquals(listOf(0L, 0L, 1L, 0L, 0L, 1L, 5L, Long.MIN_VALUE + 1), with(h) { listOf(startOffset, getMinDuration(3), getPosition(3),
            getDurationUs(2, 5), getSkipOffset(2, 5), getTimeOffset(2, 5), clampOffset(2, 5), getDefaultDuration(2, 5)) })
        val hb = snapshot.HeaderBuilder().apply { entries += listOf("a", "1", "b") }
        // The "2" added after the holder is built does not show, and the unpaired "b" yields no
        // line.
        val t = DispatchHolder(hb); hb.entries += "2"
        assertEquals("a: 1\n", t.toString())
        // Only the one-character string "1" maps to GRANTED; the empty string, null and "10" give
        // UNINITIALIZED.
        assertEquals("[GRANTED, UNINITIALIZED, UNINITIALIZED, UNINITIALIZED]", "${listOf("1", "", null, "10").map { DispatchHolder.ofSingleChar(it).target }}")
        val r = DispatchHolder(19).target as ranges.Range
        // Kinds 19, 20 and 21 create their own targets: a range of (5, 1), a tracker with capacity
        // 11, and 0.
        assertEquals("5 1 11 0", "${r.first} ${r.second} ${(DispatchHolder(20).target as tracking.Tracker).capacity} ${DispatchHolder(21).target}")
    }
}
