package app.ui

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper.getMainLooper
import callback.ClientHandle
import channel.ChannelImpl
import codec.ChangeListener
import codec.Controller
import com.google.android.gms.internal.firebase_auth_api.zzaij
import com.google.android.gms.internal.firebase_auth_api.zzaip
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import coroutines.Resumable
import datasource.ConnectionHolder
import extract.ListenerSet
import loading.RetryActions
import loadstate.LoadState
import manifest.ParsedManifest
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
import java.util.concurrent.atomic.AtomicLong

@RunWith(RobolectricTestRunner::class)
class DispatchHolderTest {
    private val core = MeasurementCore(Scheduler(getMainLooper()))
    private fun bundle(vararg kv: String) = Bundle().apply { for (i in kv.indices step 2) putString(kv[i], kv[i + 1]) }
    private fun lastLog() = ShadowLog.getLogs().last().let { "${it.type} ${it.tag} ${it.msg}" }
    private inline fun <reified T : Throwable> fails(block: () -> Unit): T =
        try { block(); throw AssertionError("no throw") } catch (e: Throwable) { e as? T ?: throw e }

    @Test fun campaignState() {
        val h = DispatchHolder(core, 0)
        assertFalse(h.hasSessionStarted())
        h.setCampaignParams(bundle("utm_source", "x"), "")
        assertEquals("auto?utm_source=x", core.stateStore.lastCampaign.get())
        assertTrue(h.hasSessionStarted())
        assertFalse(h.shouldUpload())
        core.stateStore.campaignTime.set(System.currentTimeMillis() - 5000)
        core.config.values["upload_interval"] = 1000L
        assertTrue(h.shouldUpload())
    }

    @Test fun campaignStateBranches() {
        val h = DispatchHolder(core, 0)
        h.setCampaignParams(bundle("a", "1"), "src")
        assertEquals("src?a=1", core.stateStore.lastCampaign.get())
        h.setCampaignParams(Bundle(), "x") // empty bundle keeps the old value
        assertEquals("src?a=1", core.stateStore.lastCampaign.get())
        core.suppressed = true
        h.setCampaignParams(bundle("b", "2"), "y")
        assertEquals("src?a=1", core.stateStore.lastCampaign.get())
        core.stateStore.campaignTime.set(-1)
        assertFalse(h.hasSessionStarted())
        assertFalse(h.shouldUpload())
        var off: Throwable? = null
        Thread { off = runCatching { h.setCampaignParams(bundle("c", "3"), "z") }.exceptionOrNull() }.apply { start(); join() }
        assertTrue(off is IllegalStateException)
    }

    @Test fun logRouting() {
        DispatchHolder(ConfigHolder(core)).zza(1, "m", listOf("a"), false, false)
        assertEquals("2 FA m: a", lastLog())
    }

    @Test fun logRoutingBranches() {
        val h = DispatchHolder(ConfigHolder(core))
        val cases = listOf(2 to "6 FA.monitored", 5 to "5 FA.monitored", 4 to "3 FA", 3 to "4 FA", 9 to "4 FA")
        for ((level, want) in cases) { h.zza(level, "m", emptyList<Any>(), true, true); assertEquals("$want m", lastLog()) }
        h.zza(2, "m", listOf(1, 2), false, false); assertEquals("6 FA.local m: 1, 2", lastLog())
        h.zza(5, "m", listOf(1, 2, 3), false, true); assertEquals("5 FA m: 1, 2, 3", lastLog())
        h.zza(2, "m", listOf(1, 2, 3, 4), false, true); assertEquals("6 FA m", lastLog())
    }

    @Test fun logEvent() {
        DispatchHolder(MeasurementSink(core)).logEvent("app", "n", bundle())
        shadowOf(getMainLooper()).idle()
        assertEquals("4 FA Logging event: app, n, Bundle[{}]", lastLog())
    }

    @Test fun logEventBranches() {
        DispatchHolder(MeasurementSink(core)).logEvent("", "n", bundle())
        assertEquals("6 FA AppId not known when logging event: n", lastLog())
        DispatchHolder(MeasurementSink(null)).logEvent(null, "n", bundle()) // no core: dropped
        val bridge = DispatchHolder(ServiceBridge(core))
        bridge.logEvent("", "n", bundle())
        assertTrue(lastLog().matches(Regex("4 FA Logging event at \\d+: auto, _err, Bundle\\[\\{}]")))
        fails<IllegalStateException> { bridge.logEvent("app", "n", bundle()) }
    }

    @Test fun channelShutdown() {
        val ch = ChannelImpl().apply { shutdown.set(true); shutdownNow = true; transports.add("t") }
        val h = DispatchHolder(ch, 0)
        h.assertShutdown(null)
        h.finishShutdown()
        assertTrue(ch.terminated && !ch.active && ch.transports.isEmpty() && ch.closed)
        h.onBufferingChanged(true); assertEquals(setOf(ch.inUseKey), ch.inUseTracker.inUse)
        h.onBufferingChanged(false); assertTrue(ch.inUseTracker.inUse.isEmpty())
    }

    @Test fun channelShutdownBranches() {
        val ch = ChannelImpl().apply { transports.add("t") }
        val h = DispatchHolder(ch, 0)
        assertEquals("Channel must have been shut down", fails<IllegalStateException> { h.assertShutdown(null) }.message)
        fails<IllegalStateException> { h.finishShutdown() }
        assertFalse(ch.terminated)
        ch.shutdown.set(true)
        h.finishShutdown() // a transport still open: terminating, not closed
        assertTrue(ch.terminated && !ch.closed)
    }

    @Test fun loads() {
        val set = ListenerSet { throw it }
        DispatchHolder(set, 0).onLoadEnd(null, 0, 1)
        assertTrue(set.completed)
    }

    @Test fun loadsBranches() {
        val errors = mutableListOf<IOException>()
        val h = DispatchHolder(ListenerSet { errors += it }, 0)
        LoadState.enabled = false
        try { h.onLoadEnd(null, 0, 1) } finally { LoadState.enabled = true }
        assertTrue(errors[0].cause is ConcurrentModificationException)
        val e = IOException("x")
        assertSame(RetryActions.STOP, h.onLoadError(null, 0, 1, e, 5))
        assertSame(e, errors[1])
        val none = DispatchHolder(null, 0)
        none.onLoadEnd(null, 0, 1)
        assertSame(RetryActions.STOP, none.onLoadError(null, 0, 1, e, 0))
    }

    private val menus = List(3) { MenuModel() }
    private val queue = DelayedQueue(Handler(getMainLooper())).apply { entries += QueueEntry(menus[0]); entries += QueueEntry(menus[1]) }
    private val item = MenuEntry().apply { hasSubMenu = true }
    private fun idle(ms: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test fun menuDispatch() {
        DispatchHolder(queue, 0).postDelayedDispatch(menus[0], item)
        idle(199); assertFalse(item.subMenuOpen)
        idle(1); assertTrue(item.subMenuOpen && queue.entries[1].closed)
    }

    @Test fun menuDispatchBranches() {
        val h = DispatchHolder(queue, 0)
        h.postDelayedDispatch(menus[0], item); h.onMenuItemSelected(menus[0], null)
        h.postDelayedDispatch(menus[1], item); h.postDelayedDispatch(menus[2], item) // not queued: clears all
        idle(300); assertFalse(item.subMenuOpen)
        h.postDelayedDispatch(menus[1], item) // last entry: no next menu
        idle(200); assertTrue(item.subMenuOpen && !queue.entries[0].closed && !queue.entries[1].closed)
    }

    @Test fun encoderBuffer() {
        val run = mutableListOf<Runnable>()
        val ctl = Controller { run += it }
        val buf = ChangeListener()
        DispatchHolder(ctl, 0).onSuccess(buf)
        assertTrue(buf.queued && buf.closed.get() && buf.future.isDone && buf.presentationTime >= 0)
        assertEquals(1, run.size); run[0].run(); assertNull(ctl.failure)
    }

    @Test fun encoderBufferBranches() {
        val ctl = Controller(Runnable::run)
        val h = DispatchHolder(ctl, 0)
        val closed = ChangeListener().apply { submit() }
        assertEquals("The buffer is submitted or canceled.", fails<IllegalStateException> { h.onSuccess(closed) }.message)
        assertFalse(closed.queued)
        val boom = IOException("boom")
        h.onSuccess(ChangeListener().apply { future.completeExceptionally(boom) })
        assertSame(boom, ctl.failure.cause)
        val ctl2 = Controller(Runnable::run)
        DispatchHolder(ctl2, 0).onBufferError(boom)
        assertEquals("Unable to acquire InputBuffer.", ctl2.failure.message)
        assertSame(boom, ctl2.failure.cause)
        assertEquals(0, ctl2.failureCode)
    }

    private class Cont : Resumable {
        var got: Any? = "none"
        override fun cancel(cause: Throwable?) = true.also { got = "cancelled $cause" }
        override fun resumeWith(result: Any?) { got = result }
    }

    @Test fun taskCompletion() {
        val c = Cont()
        DispatchHolder(c, 0).onComplete(Tasks.forResult("r"))
        assertEquals("r", c.got)
    }

    @Test fun taskCompletionBranches() {
        val c = Cont()
        DispatchHolder(c, 0).onComplete(Tasks.forException<Any>(IOException("x")))
        assertEquals("Failure(java.io.IOException: x)", c.got.toString())
        DispatchHolder(c, 0).onComplete(object : Task<Any>() { override fun isCanceled() = true })
        assertEquals("cancelled null", c.got)
    }

    @Test fun registrationToken() {
        assertEquals("t", DispatchHolder(state.Registrar(), 12).then(Tasks.forResult(bundle("registration_id", "t"))))
    }

    @Test fun registrationTokenBranches() {
        val h = DispatchHolder(state.Registrar(), 12)
        fun err(t: Task<*>) = fails<IOException> { h.then(t) }.message
        assertEquals("u", h.then(Tasks.forResult(bundle("unregistered", "u"))))
        assertEquals("INSTANCE_ID_RESET", err(Tasks.forResult(bundle("error", "RST"))))
        assertEquals("E", err(Tasks.forResult(bundle("error", "E"))))
        assertEquals("SERVICE_NOT_AVAILABLE", err(Tasks.forResult(bundle())))
        assertEquals("SERVICE_NOT_AVAILABLE", err(Tasks.forResult(null)))
        assertEquals("down", err(Tasks.forException<Any>(IOException("down"))))
    }

    @Test fun totpEnrollment() {
        val auth = FirebaseAuth()
        val info = (DispatchHolder(auth, 0).then(Tasks.forResult(zzaip("k", "SHA1", 6, 30, 99L, "s"))) as Task<*>).result as auth.EnrollmentInfo
        assertEquals(listOf("k", "SHA1", 6, 30, 99L, "s", auth), with(info) { listOf(sharedKey, algorithm, codeLength, interval, deadline, session, this.auth) })
    }

    @Test fun totpEnrollmentBranches() {
        val h = DispatchHolder(FirebaseAuth(), 0)
        val e = IOException("x")
        assertSame(e, (h.then(Tasks.forException<Any>(e)) as Task<*>).exception)
        fails<IllegalArgumentException> { h.then(Tasks.forResult(object : zzaij() {})) }
        fails<IllegalArgumentException> { h.then(Tasks.forResult(zzaip("", "SHA1", 6, 30, 9L, "s"))) }
    }

    private fun parse(xml: String) = DispatchHolder(0).parseXml(Uri.parse("http://h/m"), ConnectionHolder(xml.byteInputStream())) as ParsedManifest

    @Test fun manifest() {
        val m = parse("<Media Duration=\"5\"><Stream Type=\"video\">q</Stream></Media>")
        assertEquals("http://h/m Media {Duration=5} Stream {Type=video} q", with(m) { "$baseUri $name $attributes ${children[0].name} ${children[0].attributes} ${children[0].text}" })
    }

    @Test fun manifestMalformed() {
        assertTrue(fails<parsing.ParseErrors> { parse("<a><b></a>") }.cause is org.xmlpull.v1.XmlPullParserException)
        fails<parsing.ParseErrors> { parse("") }
    }

    @Test fun remoteCall() {
        val tcs = TaskCompletionSource<Any>()
        DispatchHolder(ClientHandle(), records.TimedStringRecord(1, "v")).accept(zzp(zzs { cb, rec -> cb.onResult(rec.value) }), tcs)
        assertEquals("v", tcs.task.result)
        fails<ClassCastException> { DispatchHolder(null, records.TimedStringRecord(1, "v")).accept(Any(), tcs) }
    }

    @Test fun smallRoles() {
        val port = { s: Int -> DispatchHolder(connection.ConnectionConfig(s), 0).port }
        assertEquals(listOf(443, 80), listOf(port(1), port(2)))
        assertEquals("null not handled", fails<AssertionError> { port(0) }.message)
        val ob = overlay.OverlayBuilder(); var built = 0; ob.overlays += Runnable { built++ }
        DispatchHolder(ob, 0).run(); assertEquals(1, built)
        val ps = playback.PlayerState().apply { hasEnd = true; stale = true }
        DispatchHolder(ps, 0).onPlaybackInfo(playback.PlaybackRange(1_000_000, 6_000_000))
        assertEquals("5000 true false 5 s", with(ps) { "$durationMs $hasEnd $unbounded $durationText" })
        DispatchHolder(ps, 0).onPlaybackInfo(playback.PlaybackRange(0, Long.MIN_VALUE + 1))
        assertEquals("false true live", with(ps) { "$hasEnd $unbounded $durationText" })
        DispatchHolder(ps, 0).resetPlayback(); assertFalse(ps.hasEnd)
        val counter = DispatchHolder(21); counter.incrementCounter(); assertEquals(1L, (counter.target as AtomicLong).get())
        assertEquals("AES/ECB/NoPadding", (DispatchHolder(values.ValueProvider(), 0).getValue("AES/ECB/NoPadding") as javax.crypto.Cipher).algorithm)
        fails<java.security.NoSuchAlgorithmException> { DispatchHolder(values.ValueProvider(), 0).getValue("Nope") }
    }

    @Test fun constantsAndMappings() {
        val h = DispatchHolder(extract.SeekMap.SeekPoint(0, 9), 0)
        val f = transport.Frame()
        assertSame(f, h.identity(f)); assertSame(h.target, h.getSeekPoint(77))
        assertEquals(listOf(0L, 0L, 1L, 0L, 0L, 1L, 5L, Long.MIN_VALUE + 1), listOf(h.startOffset, h.getMinDuration(3), h.getPosition(3), h.getDurationUs(2, 5),
            h.getSkipOffset(2, 5), h.getTimeOffset(2, 5), h.clampOffset(2, 5), h.getDefaultDuration(2, 5)))
        assertTrue(h.isSeekable)
        h.onReset(); h.onTransferEnd(null, 0, 0, true); h.onPlaybackState(1); h.onSeek(2); h.onVolume(0, 1f)
        val hb = snapshot.HeaderBuilder().apply { entries += listOf("a", "1", "b") }
        val d = DispatchHolder(hb); hb.entries += "2"
        assertEquals("a: 1\n", d.toString())
        assertEquals(listOf(InitState.GRANTED, InitState.UNINITIALIZED, InitState.UNINITIALIZED, InitState.UNINITIALIZED),
            listOf("1", "", null, "10").map { DispatchHolder.ofSingleChar(it).target })
        assertEquals(13, DispatchHolder.ofSingleChar("0").kind)
        assertEquals(5, (DispatchHolder(19).target as ranges.Range).first)
        assertEquals(11, (DispatchHolder(20).target as tracking.Tracker).capacity)
        assertTrue(DispatchHolder(3).target is org.xmlpull.v1.XmlPullParserFactory)
    }
}
