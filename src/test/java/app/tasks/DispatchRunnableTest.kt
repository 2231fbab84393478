/*
 * Exercises DispatchRunnable, which takes an integer kind, a target and a payload and performs one
 * kind-specific action when run. Each test builds real targets and dispatches them synchronously
 * through run. It then asserts side effects on the target or payload, task outcomes, or
 * Robolectric's captured log. Handler-posted work is checked before and after draining the main
 * looper.
 */
package app.tasks

import android.content.Context
import android.content.ContextWrapper
import android.graphics.SurfaceTexture
import android.media.AudioRecord
import android.os.*
import android.util.Size
import android.view.Surface
import androidx.fragment.app.SpecialEffectsController.Operation
import androidx.fragment.app.h
import app.analytics.*
import app.audio.AudioCallbackHolder
import app.auth.UserIdentity
import app.bridge.*
import app.bundle.BundleInfo
import app.callback.IntListener
import app.camera.InputSurfaceRequest
import app.capture.*
import app.core.ClientCore
import app.firebase.NamedApp
import app.firestore.*
import app.function.ErrorConsumer
import app.future.Listener
import app.gl.GlRenderer
import app.local.PointerInfo
import app.media.*
import app.model.DocKey
import app.mutation.*
import app.observe.*
import app.player.*
import app.plugin.CacheOwner
import app.sink.StreamSink
import app.sound.*
import app.stream.ListenerRegistry
import app.surface.*
import app.util.ValueSource
import app.video.*
import app.wrap.RendererWrapper
import codec.SurfaceHolder
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.protobuf.ByteString
import logging.Logger
import org.junit.Assert.*
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers.getField
import java.util.concurrent.Executor
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    /**
     * Runs submitted work inline, so anything a dispatch hands to this executor has finished
     * before the next assertion.
     */
    private val direct = Executor { it.run() }
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * Builds and runs the dispatch on the calling thread, so a test picks the thread by where it
     * calls this.
     */
    private fun run(kind: Int, target: Any, payload: Any) = DispatchRunnable(kind, target, payload).run()
    private fun tcs() = TaskCompletionSource<Any?>()
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }
    /**
     * The renderer is initialised on the test thread. inputSurfaceChecks shows that an
     * uninitialised renderer, or one initialised on another thread, makes kind 0 throw.
     */
    private fun gl() = PointerPayload(GlRenderer().apply { init() }, direct, null)

    /**
     * Serves as both event sink and result callback. With fail set, success throws "boom" so the
     * caller's error path can be seen.
     */
    private class Sink(val fail: Boolean = false) : StreamSink, ResultCallback {
        val events = ArrayList<Any?>()
        var closed = false
        override fun send(event: Any?) { events += event }
        override fun close() { closed = true }
        override fun success(result: Any?) { check(!fail) { "boom" }; events += "ok" }
        override fun error(code: String, message: String?, details: Any?) { events += "$code:$message" }
    }

    @Test fun inputSurface() {
        val p = gl(); val primary = InputSurfaceRequest(true, Size(640, 480))
        // A primary and a secondary request each add one input surface to the payload.
        run(0, p, primary); run(0, p, InputSurfaceRequest(false, Size(320, 240)))
        assertTrue(p.inputSurfaceCount == 2 && primary.surface != null)
        // Only the secondary texture gets a frame-available handler.
        assertNull(getField(p.primaryTexture!!, "mOnFrameAvailableHandler")); assertNotNull(getField(p.secondaryTexture!!, "mOnFrameAvailableHandler"))
        primary.markSurfaceUnused(); assertTrue(p.inputSurfaceCount == 1 && p.primaryTexture == null) // the release listener
    }

    @Test fun inputSurfaceChecks() {
        // Initialised on a separate thread, so the thread that owns it differs from the test
        // thread.
        val offThread = GlRenderer().also { r -> thread { r.init() }.join() }
        for (renderer in listOf(GlRenderer(), offThread)) {
            val p = PointerPayload(renderer, direct, null); val request = InputSurfaceRequest(true, Size(1, 1))
            assertThrows(IllegalStateException::class.java) { run(0, p, request) }
            // After the failure the count still reads 1, and the request never receives a surface.
            assertTrue(p.inputSurfaceCount == 1 && request.surface == null)
        }
    }

    @Test fun outputSurface() {
        val p = gl(); val surface = Surface(SurfaceTexture(9)); val output = OutputSurfaceProvider(surface)
        // Kind 1 maps the provider to its surface and adds that surface to the renderer's outputs;
        // closing the provider undoes both.
        run(1, p, output); assertSame(surface, p.outputSurfaces[output]); assertEquals(setOf(surface), p.renderer.outputs)
        output.close(); assertTrue(p.outputSurfaces.isEmpty() && p.renderer.outputs.isEmpty())
    }

    @Test fun handOffs() {
        val got = ArrayList<Any?>(); val event = RecordEvent("start"); val surface = Surface(SurfaceTexture(1)); val op = Operation()
        // Kind 2 passes 7 from the value source to the listener, kind 7 runs the runnable on the
        // executor, and kind 8 hands the event to the recording handle.
        run(2, ValueSource { 7 }, IntListener { got += it }); run(7, direct, Runnable { got += "ran" }); run(8, RecordingHandle { got += it }, event)
        // Kind 11 forwards the surface to the holder inside the edge, and kind 14 marks the
        // operation applied.
        run(11, SurfaceEdge(SurfaceHolder { got += it }), surface); run(14, h().apply { awaiting += op }, op)
        assertEquals(listOf(7, "ran", event, surface), got); assertTrue(op.applied)
    }

    @Test fun releaseCacheOwner() {
        // A first release succeeds, marks the owner released and empties the static cache.
        CacheOwner.cache["a"] = 1; val owner = CacheOwner(); val ok = tcs(); run(3, owner, ok)
        assertTrue(ok.task.isSuccessful && owner.released && CacheOwner.cache.isEmpty())
        CacheOwner.cache["b"] = 2; val again = tcs(); run(3, owner, again) // a failed release keeps the cache
        // Releasing the same owner twice fails the second task with IllegalStateException.
        assertTrue(again.task.exception is IllegalStateException && CacheOwner.cache.size == 1)
    }

    /** The Firestore instance that the plugin makes for a new app [name] initialised with [context]. */
    private fun firestore(name: String, context: Context = ctx) =
        NamedApp.initialize(context, name).let { FirestorePlugin.getFirestore(FirestoreAppSpec(name, "db", FirebaseFirestoreSettings(null, true))) }

    @Test fun clearPersistence() {
        val fs = firestore("persisted"); val db = ctx.getDatabasePath("firestore.persisted.db").apply { parentFile!!.mkdirs(); createNewFile() }
        val ok = tcs(); run(4, fs, ok); assertTrue(ok.task.isSuccessful && !db.exists())
        // Here deleteDatabase throws SecurityException, and the task then fails with a
        // FirestoreError of code UNKNOWN.
        val denied = object : ContextWrapper(ctx) { override fun deleteDatabase(name: String) = throw SecurityException() }
        val failed = tcs(); run(4, firestore("denied", denied), failed)
        assertEquals(FirestoreErrorCode.UNKNOWN, (failed.task.exception as FirestoreError).code)
    }

    @Test fun streamSinks() {
        val sink = Sink(); val event = SnapshotEvent(mapOf())
        // Kind 5 sends the snapshot event through the holder's listener sink, and kind 23 sends a
        // map without closing the sink.
        run(5, ListenerHolder().apply { listener.sink = sink }, event); run(23, sink, mapOf("a" to 1)); assertFalse(sink.closed)
        // Kind 22 sends its map and then closes the sink, so all three events arrive in dispatch
        // order.
        run(22, sink, hashMapOf("b" to 2)); assertTrue(sink.closed); assertEquals(listOf(event, mapOf("a" to 1), mapOf("b" to 2)), sink.events)
    }

    @Test fun deleteApp() {
        NamedApp.initialize(ctx, "six"); val ok = tcs(); run(6, "six", ok); assertTrue(ok.task.isSuccessful)
        val unknown = tcs(); run(6, "six", unknown); assertTrue(unknown.task.exception is IllegalStateException)
    }

    @Test fun restartStreamAndRemoveObserver() {
        // A stream handle that is not the recorder's current one leaves the stream alone; passing
        // the current one replaces it.
        val recorder = VideoRecorder(); val first = recorder.currentStream!!; run(9, recorder, StreamHandle()); assertSame(first, recorder.currentStream)
        run(9, recorder, first); assertNotSame(first, recorder.currentStream)
        val observable = ObservableImpl(); val entry = ObserverEntry("o"); observable.registry.observers += entry; observable.observerSet += entry
        // Kind 10 removes the entry from both the registry's observers and the observable's own
        // set.
        run(10, entry, observable); assertTrue(observable.registry.observers.isEmpty() && observable.observerSet.isEmpty())
    }

    private val calls = ArrayList<List<Any>>()
    /**
     * Each player starts at period p0 of a one-period timeline, with holders media holders, and
     * adds every listener call to calls as (r, c, d, pos).
     */
    private fun player(holders: Int) =
        PlayerCore(PlaybackState(MediaTimeline(mapOf("p0" to 0L)), PeriodId("p0"), 0, 100), List(holders) { StringPairParcel(MediaTimeline()) })
            .apply { listeners += StateListener { _, r, c, d, pos -> calls += listOf(r, c, d, pos) } }
    /**
     * p0 starts at 0 and p1 at 2000, so a non-ad position in p1 is reported 2000 later.
     */
    private val children = arrayOf(MediaTimeline(mapOf("p0" to 0L)), MediaTimeline(mapOf("p1" to 2000L)))
    /**
     * Builds an update with the given ack count and discontinuity flag plus a fixed 3 that reaches
     * the listener as d. The timeline defaults to the two-child composite.
     */
    private fun update(acks: Int, disc: Boolean, id: PeriodId, requested: Long, t: MediaTimeline = CompositeTimeline(children)) =
        StateUpdate(acks, disc, 3, PlaybackState(t, id, requested, 0))

    @Test fun playerStateUpdate() {
        val p = player(2).apply { pendingAcks = 2 }
        // The first update settles one of the two acks, so listeners stay silent while the
        // discontinuity is held.
        run(12, p, update(1, true, PeriodId("p1"), 5000)); assertTrue(calls.isEmpty() && p.hasPendingDiscontinuity)
        // The second update clears the last ack, and the held discontinuity is reported at 5000 +
        // 2000 = 7000.
        val u = update(1, false, PeriodId("p1"), 5000); run(12, p, u); assertEquals(listOf(listOf(1, true, 3, 7000L)), calls)
        // The new state is adopted as the same instance, and holder 1 takes the composite's second
        // child.
        assertTrue(u.state === p.playbackState && children[1] === p.mediaHolders[1].timeline && !p.hasPendingDiscontinuity)
    }

    @Test fun playerStateBranches() {
        // The sentinel the listener receives when no position is reported.
        val unset = -9223372036854775807L
        run(12, player(2), update(0, true, PeriodId("p1", 0), 5000)) // ad period
        run(12, player(2), update(0, true, PeriodId("p0"), 100)) // same position
        run(12, player(2), update(0, false, PeriodId("p1"), 5000)) // no discontinuity
        // With no holders and an empty timeline, the masking index and position reset to -1 and 0.
        val emptied = player(0).apply { maskingIndex = 3; maskingPosition = 9 }; run(12, emptied, update(0, false, PeriodId("p0"), 0, MediaTimeline()))
        // Only the ad-period case reports a position, 5000 without the p1 offset. The
        // same-position case keeps d as 3, and both no-discontinuity cases report 0.
        assertEquals(listOf(listOf(1, true, 3, 5000L), listOf(1, false, 3, unset), listOf(1, false, 0, unset), listOf(1, false, 0, unset)), calls)
        assertEquals(-1 to 0L, emptied.maskingIndex to emptied.maskingPosition)
        // One holder against a two-child composite throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { run(12, player(1), update(0, false, PeriodId("p0"), 0)) }
    }

    @Test fun deliverMessage() {
        // Kind 13 delivers the message's payload to its handler and marks the message processed.
        var seen: Any? = null; val message = QueuedMessage({ _, payload -> seen = payload }, 1, "x")
        run(13, Unit, message); assertTrue(seen == "x" && message.isProcessed)
        val failing = QueuedMessage({ _, _ -> throw PlaybackFailure("bad") }, 1, null)
        // A PlaybackFailure comes back wrapped in a RuntimeException, and the message is still
        // marked processed.
        assertTrue(assertThrows(RuntimeException::class.java) { run(13, Unit, failing) }.cause is PlaybackFailure && failing.isProcessed)
        val other = QueuedMessage({ _, _ -> throw IllegalArgumentException() }, 1, null)
        // Other exceptions propagate unwrapped, and across the three deliveries only one line
        // reaches that log tag.
        assertThrows(IllegalArgumentException::class.java) { run(13, Unit, other) }; assertTrue(other.isProcessed)
        assertEquals(listOf("Unexpected error delivering message on external thread."), logs("ExoPlayerImplInternal"))
    }

    @Test fun setLogLevel() {
        // Kind 15 sets Logger.level to 1 for true and 2 for false, and reports success each time.
        val result = Sink(); run(15, true, result); assertEquals(1, Logger.level); run(15, false, result); assertEquals(2, Logger.level)
        val failing = Sink(fail = true); run(15, true, failing)
        // When the success callback itself throws, the same sink receives the exception as an
        // error instead.
        assertEquals(listOf("ok", "ok", "IllegalStateException:boom"), result.events + failing.events)
    }

    @Test fun terminateInstances() {
        val plugin = FirestorePlugin(); val sink = Sink(); plugin.streamHandlers["q"] = ListenerHolder().apply { listener.sink = sink }
        firestore("terminated")
        val onMain = tcs(); run(16, plugin, onMain) // awaiting on the main thread fails
        assertTrue(onMain.task.exception is IllegalStateException && FirestorePlugin.instances.isNotEmpty() && !sink.closed)
        // On a worker thread, termination succeeds, clears every instance and closes the
        // registered stream sinks.
        val ok = tcs(); thread { run(16, plugin, ok) }.join()
        assertTrue(ok.task.isSuccessful && FirestorePlugin.instances.isEmpty() && sink.closed)
    }

    @Test fun audioEvents() {
        val seen = ArrayList<Any>(); val p = player(0); val config = AudioTrackConfig(44100, 2)
        p.analytics.listeners += object : AnalyticsListener {
            override fun onAudioDecoderReleased(eventTime: EventTime, decoderName: String) { seen += decoderName }
            override fun onAudioTrackInitialized(eventTime: EventTime, config: AudioTrackConfig) { seen += config }
        }
        // Kind 17 reports the decoder name directly, even without a handler.
        run(17, EventDispatcher(null, AudioListener(p)), "decoder")
        run(18, RendererWrapper(AudioRenderer(EventDispatcher(null, AudioListener(p)))), config) // dropped
        // With a main-looper handler, the track config arrives only after the looper drains.
        run(18, RendererWrapper(AudioRenderer(EventDispatcher(Handler(Looper.getMainLooper()), AudioListener(p)))), config)
        assertEquals(listOf("decoder"), seen); shadowOf(Looper.getMainLooper()).idle(); assertEquals(listOf("decoder", config), seen)
    }

    /**
     * A client for user a whose remote store starts with the network disabled.
     */
    private fun client() = PointerInfo(UserIdentity("a")).let { ClientCore(it, store.RemoteStore().apply { networkEnabled = false }, UserIdentity("a")) }

    /**
     * Logger.level is set through the class, so it outlives a test; this puts 2 back after each
     * one.
     */
    @After fun resetLogLevel() { Logger.level = 2 }

    @Test fun awaitPendingWrites() {
        // With the network disabled, kind 19 completes at once and logs that fact.
        Logger.level = 1; val c = client(); val now = tcs(); run(19, c, now)
        assertTrue(now.task.isSuccessful && logs("Firestore").any { "network is disabled" in it })
        c.localStore.mutationQueue.batches += listOf(WriteBatch(2, listOf()), WriteBatch(4, listOf()))
        val (t1, t2) = tcs() to tcs(); run(19, c, t1); run(19, c, t2)
        // Both waits are filed under the highest batch id, 4, and stay incomplete.
        assertEquals(listOf(t1, t2), c.syncCore.pendingWriteCallbacks[4]); assertFalse(t1.task.isComplete)
    }

    @Test fun credentialChange() {
        Logger.level = 1; val c = client(); val ls = c.localStore; val sync = c.syncCore; ShadowLog.clear()
        ls.mutationQueue.batches += WriteBatch(1, listOf(PendingWrite(DocKey("a/1"))))
        // User a owns batch 1 on a/1 and user b owns batch 2 on b/2. Switching back leaves a
        // active.
        ls.switchUser(UserIdentity("b")); ls.mutationQueue.batches += WriteBatch(2, listOf(PendingWrite(DocKey("b/2")))); ls.switchUser(UserIdentity("a"))
        val pending = tcs(); sync.pendingWriteCallbacks[1] = mutableListOf(pending)
        var emitted: Map<DocKey, Any?>? = null; sync.changeListener = { emitted = it }
        // The network is on and the stream state is 2, so a user change must restart the streams.
        sync.remoteStore.enableNetwork(); sync.remoteStore.stateTracker.update(2)
        // Switching to b cancels the pending wait, clears all waits, restarts the index manager
        // and mutation queue, and emits the documents touched by both users' batches.
        run(20, c, UserIdentity("b"))
        assertEquals(FirestoreErrorCode.CANCELLED, (pending.task.exception as FirestoreError).code)
        assertTrue(sync.pendingWriteCallbacks.isEmpty() && ls.indexManager.started && ls.mutationQueue.started)
        assertEquals(listOf(DocKey("a/1"), DocKey("b/2")), emitted!!.keys.toList())
        // The index-manager start, the mutation-queue start and the restart must be logged in that
        // order, and the stream state drops from 2 to 1.
        val order = listOf("Start IndexManager", "Start MutationQueue", "Restarting").map { s -> logs("Firestore").indexOfFirst { s in it } }
        assertEquals(order.sorted(), order); assertEquals(1, sync.remoteStore.stateTracker.state)
    }

    @Test fun credentialChangeBranches() {
        val c = client(); val pending = tcs(); c.syncCore.pendingWriteCallbacks[1] = mutableListOf(pending)
        val manager = c.localStore.indexManager; val tracker = c.syncCore.remoteStore.stateTracker.apply { update(2) }
        run(20, c, UserIdentity("a")); assertEquals(2, tracker.state) // same user, network off: nothing
        c.syncCore.remoteStore.enableNetwork(); run(20, c, UserIdentity("a")); assertEquals(1, tracker.state) // streams restart only
        // Neither same-user case cancels the pending wait or replaces the index manager.
        assertTrue(!pending.task.isComplete && manager === c.localStore.indexManager)
    }

    @Test fun configureIndexes() {
        // Kind 21 hands the index list to the client's local store, logged while Logger.level is
        // 1.
        Logger.level = 1; val provider = firestore("indexed").k; provider.ensureConfigured(); val c = provider.client!!; run(21, c, listOf("idx"))
        assertEquals(listOf("idx"), c.localStore.indexManager.indexes); assertTrue(logs("Firestore").any { "Configure indexes" in it })
    }

    @Test fun audioSourceError() {
        val errors = ArrayList<Throwable>(); val holder = AudioCallbackHolder(ErrorConsumer { errors += it }, null); val e = AudioSourceException("x")
        // Only the AudioSourceException reaches the error consumer, but both errors are logged
        // under Recorder.
        run(24, holder, e); run(24, holder, RuntimeException("y")); assertEquals(listOf(e), errors); assertEquals(2, logs("Recorder").size)
    }

    private fun audioInput() = AudioInput(AudioRecord(1, 16000, 16, 2, 2048), 2, 1024)

    @Test fun attachRegistry() {
        val input = audioInput(); val registry = ListenerRegistry(); run(25, input, registry); assertSame(registry, input.currentRegistry)
        input.setState(0); run(25, input, ListenerRegistry()); assertSame(registry, input.currentRegistry) // unset: ignored
        // Once the state is 3, attaching fails with an AssertionError saying the source is
        // released.
        input.setState(3); assertEquals("AudioSource is released", assertThrows(AssertionError::class.java) { run(25, input, ListenerRegistry()) }.message)
    }

    @Test fun releaseAudioInput() {
        val input = audioInput().apply { attach(ListenerRegistry()); polling = true }; val done = Listener(); run(26, input, done)
        // Release leaves state 3, no registry, no free buffers, polling off and an uninitialised
        // AudioRecord.
        assertTrue(input.state == 3 && input.currentRegistry == null && input.bufferProvider.free.isEmpty() && !input.polling)
        assertEquals(AudioRecord.STATE_UNINITIALIZED, input.audioRecord.state); assertTrue(done.isDone && done.failure == null)
    }

    @Test fun copyAmplitudeAndStoreMetadata() {
        // Kind 27 copies the input's amplitude of 0.5 into the holder's recorder state.
        val recorder = RecorderState(); run(27, audioInput().apply { amplitude = 0.5 }, AudioCallbackHolder(null, recorder))
        assertEquals(0.5, recorder.audioAmplitude, 0.0)
        // Kind 28 stores the bundle metadata under its name, and kind 29 stores the stream token
        // as the same instance.
        val ls = PointerInfo(UserIdentity(null)); val info = BundleInfo("b"); run(28, ls, info); assertSame(info, ls.bundleCache.metadata["b"])
        val token = ByteString.copyFrom(byteArrayOf(1)); run(29, ls, token); assertSame(token, ls.mutationQueue.streamToken)
    }
}
