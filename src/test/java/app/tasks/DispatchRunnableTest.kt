package app.tasks

import android.content.ContextWrapper
import android.graphics.SurfaceTexture
import android.media.AudioFormat
import android.media.AudioRecord
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Surface
import androidx.fragment.app.SpecialEffectsController.Operation
import androidx.fragment.app.h
import app.analytics.AnalyticsListener
import app.analytics.EventTime
import app.audio.AudioCallbackHolder
import app.auth.UserIdentity
import app.bridge.FirestorePlugin
import app.bridge.ResultCallback
import app.bundle.BundleInfo
import app.callback.IntListener
import app.camera.InputSurfaceRequest
import app.capture.AudioInput
import app.capture.AudioSourceException
import app.core.ClientCore
import app.firebase.NamedApp
import app.firestore.FirestoreError
import app.firestore.FirestoreErrorCode
import app.firestore.ListenerHolder
import app.firestore.SnapshotEvent
import app.function.ErrorConsumer
import app.future.Listener
import app.gl.GlRenderer
import app.local.PointerInfo
import app.media.MediaTimeline
import app.media.PeriodId
import app.model.DocKey
import app.mutation.PendingWrite
import app.mutation.WriteBatch
import app.observe.ObservableImpl
import app.observe.StreamHandle
import app.player.*
import app.plugin.CacheOwner
import app.sink.StreamSink
import app.sound.AudioListener
import app.sound.AudioRenderer
import app.sound.AudioTrackConfig
import app.sound.EventDispatcher
import app.stream.ListenerRegistry
import app.surface.OutputSurfaceProvider
import app.surface.SurfaceEdge
import app.util.ValueSource
import app.video.*
import codec.SurfaceHolder
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestore
import com.google.protobuf.m_2
import logging.Logger
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.Executor
import java.util.function.Consumer
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    private val direct = Executor { it.run() }
    private val main = Handler(Looper.getMainLooper())
    private val ctx = RuntimeEnvironment.getApplication()
    private fun run(kind: Int, target: Any, payload: Any) = DispatchRunnable(kind, target, payload).run()
    private fun tcs() = TaskCompletionSource<Any?>()
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    private class Sink : StreamSink {
        val events = ArrayList<Any?>()
        var closed = false
        override fun send(event: Any?) { events += event }
        override fun close() { closed = true }
    }

    private class Result(val failSuccess: Boolean = false) : ResultCallback {
        val calls = ArrayList<String>()
        override fun success(result: Any?) { check(!failSuccess) { "boom" }; calls += "ok:$result" }
        override fun error(code: String, message: String?, details: Any?) { calls += "$code:$message" }
    }

    @Test fun inputSurface() {
        val renderer = GlRenderer().apply { init() }
        val p = PointerPayload(renderer, direct, main)
        val primary = InputSurfaceRequest(true, Size(640, 480))
        val secondary = InputSurfaceRequest(false, Size(320, 240))
        run(0, p, primary)
        run(0, p, secondary)
        assertEquals(2, p.inputSurfaceCount)
        assertNotNull(primary.surface)
        assertNull(ReflectionHelpers.getField(p.primaryTexture!!, "mOnFrameAvailableHandler"))
        assertNotNull(ReflectionHelpers.getField(p.secondaryTexture!!, "mOnFrameAvailableHandler"))
        primary.markSurfaceUnused() // the release listener runs
        assertEquals(1, p.inputSurfaceCount)
        assertNull(p.primaryTexture)
    }

    @Test fun inputSurfaceChecks() {
        val uninitialized = PointerPayload(GlRenderer(), direct, null)
        val offThread = PointerPayload(GlRenderer().also { r -> thread { r.init() }.join() }, direct, null)
        for (p in listOf(uninitialized, offThread)) {
            val request = InputSurfaceRequest(true, Size(1, 1))
            assertThrows(IllegalStateException::class.java) { run(0, p, request) }
            assertEquals(1, p.inputSurfaceCount)
            assertNull(request.surface)
        }
    }

    @Test fun outputSurface() {
        val renderer = GlRenderer().apply { init() }
        val p = PointerPayload(renderer, direct, null)
        val surface = Surface(SurfaceTexture(99))
        val output = OutputSurfaceProvider(surface)
        run(1, p, output)
        assertSame(surface, p.outputSurfaces[output])
        assertEquals(setOf(surface), renderer.outputs)
        output.close() // the kind-2 consumer forgets it
        assertTrue(p.outputSurfaces.isEmpty() && renderer.outputs.isEmpty())
    }

    @Test fun simpleHandOffs() {
        val got = ArrayList<Any?>()
        run(2, ValueSource { 7 }, IntListener { got += it })
        run(7, direct, Runnable { got += "ran" })
        val event = RecordEvent("start")
        run(8, RecordingHandle(Consumer { got += it }), event)
        val surface = Surface(SurfaceTexture(1))
        run(11, SurfaceEdge(SurfaceHolder { got += it }), surface)
        assertEquals(listOf(7, "ran", event, surface), got)
        val op = Operation()
        val controller = h().apply { awaiting += op }
        run(14, controller, op)
        assertTrue(op.applied && controller.awaiting.isEmpty())
    }

    @Test fun releaseCacheOwner() {
        CacheOwner.cache["a"] = 1
        val owner = CacheOwner()
        val first = tcs()
        run(3, owner, first)
        assertTrue(first.task.isSuccessful && owner.released && CacheOwner.cache.isEmpty())
        CacheOwner.cache["b"] = 2
        val second = tcs()
        run(3, owner, second) // a second release fails and keeps the cache
        assertTrue(second.task.exception is IllegalStateException)
        assertEquals(1, CacheOwner.cache.size)
    }

    @Test fun clearPersistence() {
        ctx.openOrCreateDatabase("firestore.key.db", 0, null).close()
        val ok = tcs()
        run(4, FirebaseFirestore(ctx, "db", "key"), ok)
        assertTrue(ok.task.isSuccessful)
        assertFalse(ctx.getDatabasePath("firestore.key.db").exists())
        val denied = object : ContextWrapper(ctx) { override fun deleteDatabase(name: String) = throw SecurityException() }
        val failed = tcs()
        run(4, FirebaseFirestore(denied, "db", "key"), failed)
        assertEquals(FirestoreErrorCode.UNKNOWN, (failed.task.exception as FirestoreError).code)
    }

    @Test fun streamSinks() {
        val sink = Sink()
        val event = SnapshotEvent(mapOf("n" to 1))
        run(5, ListenerHolder().apply { listener.onListen(sink) }, event)
        run(23, sink, mapOf("a" to 1))
        assertFalse(sink.closed)
        run(22, sink, hashMapOf("b" to 2))
        assertTrue(sink.closed)
        assertEquals(listOf(event, mapOf("a" to 1), mapOf("b" to 2)), sink.events)
    }

    @Test fun deleteApp() {
        NamedApp.initialize("six")
        val ok = tcs()
        run(6, "six", ok)
        assertTrue(ok.task.isSuccessful)
        val unknown = tcs()
        run(6, "six", unknown)
        assertTrue(unknown.task.exception is IllegalStateException)
    }

    @Test fun recorderAndObservers() {
        val recorder = VideoRecorder()
        run(9, recorder, StreamHandle()) // stale handle
        assertEquals(0, recorder.restarts)
        run(9, recorder, recorder.currentStream!!)
        assertEquals(1, recorder.restarts)
        val observable = ObservableImpl()
        val entry = ObserverEntry("o")
        observable.addObserver(entry)
        run(10, entry, observable)
        run(10, ObserverEntry("absent"), observable)
        assertTrue(observable.registry.observers.isEmpty() && observable.observerSet.isEmpty())
    }

    private val calls = ArrayList<List<Any>>()
    private fun player(holders: Int, timeline: MediaTimeline = MediaTimeline(mapOf("p0" to 0L))) =
        PlayerCore(PlaybackState(timeline, PeriodId("p0"), 0, 100), List(holders) { StringPairParcel(MediaTimeline()) })
            .apply { listeners += StateListener { _, r, c, d, pos -> calls += listOf(r, c, d, pos) } }
    private val children = arrayOf(MediaTimeline(mapOf("p0" to 0L)), MediaTimeline(mapOf("p1" to 2000L)))
    private fun state(id: PeriodId, requested: Long, timeline: MediaTimeline = CompositeTimeline(children)) =
        PlaybackState(timeline, id, requested, 0)

    @Test fun playerStateUpdate() {
        val p = player(2).apply { pendingAcks = 2 }
        run(12, p, StateUpdate(1, true, 3, state(PeriodId("p1"), 5000)))
        assertTrue(calls.isEmpty() && p.hasPendingDiscontinuity)
        val s = state(PeriodId("p1"), 5000)
        run(12, p, StateUpdate(1, false, 0, s))
        assertEquals(listOf(listOf(1, true, 3, 7000L)), calls)
        assertSame(s, p.playbackState)
        assertSame(children[1], p.mediaHolders[1].timeline)
        assertFalse(p.hasPendingDiscontinuity)
    }

    @Test fun playerStateBranches() {
        val unset = -9223372036854775807L
        run(12, player(2), StateUpdate(0, true, 1, state(PeriodId("p1", 0), 5000))) // ad: as requested
        run(12, player(2), StateUpdate(0, true, 1, state(PeriodId("p0"), 100))) // same place
        run(12, player(2), StateUpdate(0, false, 0, state(PeriodId("p1"), 5000))) // no discontinuity
        val emptied = player(0).apply { maskingIndex = 3; maskingPosition = 9 }
        run(12, emptied, StateUpdate(0, false, 0, state(PeriodId("p0"), 0, MediaTimeline())))
        assertEquals(listOf(listOf(1, true, 1, 5000L), listOf(1, false, 1, unset), listOf(1, false, 0, unset),
            listOf(1, false, 0, unset)), calls)
        assertEquals(-1, emptied.maskingIndex)
        assertEquals(0L, emptied.maskingPosition)
        assertThrows(IllegalStateException::class.java) { run(12, player(1), StateUpdate(0, false, 0, state(PeriodId("p0"), 0))) }
    }

    @Test fun deliverMessage() {
        var seen: Any? = null
        val message = QueuedMessage({ _, payload -> seen = payload }, 1, "x")
        run(13, Unit, message)
        assertEquals("x", seen)
        assertTrue(message.isProcessed)
    }

    @Test fun deliverMessageFailures() {
        val failing = QueuedMessage({ _, _ -> throw PlaybackFailure("bad") }, 1, null)
        val e = assertThrows(RuntimeException::class.java) { run(13, Unit, failing) }
        assertTrue(e.cause is PlaybackFailure && failing.isProcessed)
        assertEquals(listOf("Unexpected error delivering message on external thread."), logs("ExoPlayerImplInternal"))
        val other = QueuedMessage({ _, _ -> throw IllegalArgumentException() }, 1, null)
        assertThrows(IllegalArgumentException::class.java) { run(13, Unit, other) }
        assertTrue(other.isProcessed)
        assertEquals(1, logs("ExoPlayerImplInternal").size)
    }

    @Test fun setLogLevel() {
        val result = Result()
        run(15, true, result)
        assertEquals(1, Logger.level)
        run(15, false, result)
        assertEquals(2, Logger.level)
        val failing = Result(failSuccess = true)
        run(15, true, failing)
        assertEquals(listOf("ok:null", "ok:null"), result.calls)
        assertEquals(listOf("IllegalStateException:boom"), failing.calls)
    }

    @Test fun terminateInstances() {
        val plugin = FirestorePlugin()
        val sink = Sink()
        plugin.streamHandlers["q"] = ListenerHolder().apply { listener.onListen(sink) }
        FirestorePlugin.instances[FirebaseFirestore(ctx, "db", "k")] = "app"
        val onMain = tcs()
        run(16, plugin, onMain) // awaiting on the main thread fails
        assertTrue(onMain.task.exception is IllegalStateException)
        assertFalse(FirestorePlugin.instances.isEmpty() || sink.closed)
        val ok = tcs()
        thread { run(16, plugin, ok) }.join()
        assertTrue(ok.task.isSuccessful && FirestorePlugin.instances.isEmpty() && sink.closed)
    }

    private fun audioEvents(handler: Handler?): Pair<EventDispatcher, ArrayList<Any>> {
        val seen = ArrayList<Any>()
        val p = player(0)
        p.analytics.listeners += object : AnalyticsListener {
            override fun onAudioDecoderReleased(eventTime: EventTime, decoderName: String) { seen += decoderName }
            override fun onAudioTrackInitialized(eventTime: EventTime, config: AudioTrackConfig) { seen += config }
        }
        return EventDispatcher(handler, AudioListener(p)) to seen
    }

    @Test fun audioEvents() {
        val (dispatcher, seen) = audioEvents(main)
        run(17, dispatcher, "decoder")
        val config = AudioTrackConfig(44100, 2)
        run(18, app.wrap.RendererWrapper(AudioRenderer(dispatcher)), config)
        assertEquals(listOf("decoder"), seen)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("decoder", config), seen)
        val (silent, none) = audioEvents(null)
        run(18, app.wrap.RendererWrapper(AudioRenderer(silent)), config) // no handler: dropped
        assertTrue(none.isEmpty())
    }

    private fun client(uid: String) = PointerInfo(UserIdentity(uid)).let { ClientCore(it, store.RemoteStore(), UserIdentity(uid)) }

    @Test fun awaitPendingWrites() {
        Logger.level = 1
        val c = client("a")
        val now = tcs()
        run(19, c, now)
        assertTrue(now.task.isSuccessful)
        assertTrue(logs("Firestore").any { "network is disabled" in it })
        c.localStore.mutationQueue.batches += listOf(WriteBatch(2, listOf()), WriteBatch(4, listOf()))
        val (t1, t2) = tcs() to tcs()
        run(19, c, t1)
        run(19, c, t2)
        assertEquals(listOf(t1, t2), c.syncCore.pendingWriteCallbacks[4])
        assertFalse(t1.task.isComplete)
    }

    @Test fun credentialChange() {
        Logger.level = 1
        val c = client("a")
        val ls = c.localStore
        val sync = c.syncCore
        ls.mutationQueue.batches += WriteBatch(1, listOf(PendingWrite(DocKey("a/1"))))
        ls.switchUser(UserIdentity("b"))
        ls.mutationQueue.batches += WriteBatch(2, listOf(PendingWrite(DocKey("b/2"))))
        ls.switchUser(UserIdentity("a"))
        val pending = tcs()
        sync.pendingWriteCallbacks[1] = mutableListOf(pending)
        var emitted: Map<DocKey, Any?>? = null
        sync.changeListener = { emitted = it }
        sync.remoteStore.enableNetwork()
        sync.remoteStore.stateTracker.update(2)
        run(20, c, UserIdentity("b"))
        assertEquals(FirestoreErrorCode.CANCELLED, (pending.task.exception as FirestoreError).code)
        assertTrue(sync.pendingWriteCallbacks.isEmpty())
        assertEquals(listOf(DocKey("a/1"), DocKey("b/2")), emitted!!.keys.toList())
        assertEquals(listOf(2), ls.mutationQueue.allBatches().map { it.batchId })
        assertTrue(ls.indexManager.started && ls.mutationQueue.started)
        val order = listOf("Start IndexManager", "Start MutationQueue", "Restarting streams").map { s -> logs("Firestore").indexOfFirst { s in it } }
        assertEquals(order.sorted(), order)
        assertEquals(1, sync.remoteStore.stateTracker.state)
        assertTrue(sync.remoteStore.networkEnabled && sync.remoteStore.watchStream.started)
    }

    @Test fun credentialChangeBranches() {
        val c = client("a")
        val pending = tcs()
        c.syncCore.pendingWriteCallbacks[1] = mutableListOf(pending)
        val manager = c.localStore.indexManager
        c.syncCore.remoteStore.stateTracker.update(2)
        run(20, c, UserIdentity("a")) // same user, network off: nothing happens
        assertEquals(2, c.syncCore.remoteStore.stateTracker.state)
        c.syncCore.remoteStore.enableNetwork()
        run(20, c, UserIdentity("a")) // same user, network on: streams restart only
        assertEquals(1, c.syncCore.remoteStore.stateTracker.state)
        assertFalse(pending.task.isComplete)
        assertSame(manager, c.localStore.indexManager)
    }

    @Test fun configureIndexes() {
        Logger.level = 1
        val c = client("a")
        c.localStore.indexManager.start()
        run(21, c, listOf("idx"))
        assertEquals(listOf("idx"), c.localStore.indexManager.indexes)
        assertTrue(logs("Firestore").any { "Configure indexes" in it })
    }

    @Test fun audioSourceError() {
        val errors = ArrayList<Throwable>()
        val holder = AudioCallbackHolder(ErrorConsumer { errors += it }, null)
        val e = AudioSourceException("x")
        run(24, holder, e)
        run(24, holder, RuntimeException("y"))
        assertEquals(listOf(e), errors)
        assertEquals(2, logs("Recorder").size)
    }

    private fun audioInput() = AudioInput(
        AudioRecord(1, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 2048), 2, 1024)

    @Test fun attachRegistry() {
        val input = audioInput()
        val registry = ListenerRegistry()
        run(25, input, registry)
        assertSame(registry, input.currentRegistry)
        input.setState(3)
        val e = assertThrows(AssertionError::class.java) { run(25, input, ListenerRegistry()) }
        assertEquals("AudioSource is released", e.message)
        input.setState(0)
        run(25, input, ListenerRegistry()) // unset: ignored
        assertSame(registry, input.currentRegistry)
    }

    @Test fun releaseAudioInput() {
        val input = audioInput().apply { attach(ListenerRegistry()); startPolling() }
        val done = Listener()
        run(26, input, done)
        assertEquals(3, input.state)
        assertNull(input.currentRegistry)
        assertTrue(input.bufferProvider.free.isEmpty() && !input.polling)
        assertEquals(AudioRecord.STATE_UNINITIALIZED, input.audioRecord.state)
        assertTrue(done.isDone && done.error == null)
        val again = Listener()
        run(26, input, again) // already released: only completes
        assertTrue(again.isDone)
    }

    @Test fun copyAmplitudeAndLocalStore() {
        val input = audioInput().apply { amplitude = 0.5 }
        val recorder = RecorderState()
        run(27, input, AudioCallbackHolder(null, recorder))
        assertEquals(0.5, recorder.audioAmplitude, 0.0)
        val ls = PointerInfo(UserIdentity(null))
        val info = BundleInfo("b", 1)
        run(28, ls, info)
        assertSame(info, ls.bundleCache.metadata["b"])
        for (kind in listOf(29, -1)) {
            val token = m_2(byteArrayOf(kind.toByte()))
            run(kind, ls, token)
            assertSame(token, ls.mutationQueue.streamToken)
        }
    }
}
