/*
 * Packs many small deferred actions into one Runnable. run casts target and payload to the types
 * the chosen kind expects, so a pair built for a different kind fails with ClassCastException. The
 * kinds cover GL input and output surfaces, Firestore shutdown, credential changes and
 * pending-write tracking. They also cover player state updates and message delivery, audio capture
 * state and stream sinks. Several kinds complete a TaskCompletionSource passed as payload, with a
 * null result on success or the caught exception on failure.
 */
package app.tasks

import app.analytics.EventInvoker
import app.audio.AudioCallbackHolder
import app.auth.UserIdentity
import app.bridge.FirestorePlugin
import app.bridge.ResultCallback
import app.bundle.BundleInfo
import app.callback.IntListener
import app.camera.InputSurfaceRequest
import diagnostics.TaggedLog
import app.capture.AudioInput
import app.capture.AudioSourceException
import checks.Check
import app.collection.KeySet
import app.core.ClientCore
import app.events.DispatchConsumer
import app.firebase.NamedApp
import app.firestore.FirestoreError
import app.firestore.FirestoreErrorCode
import app.firestore.ListenerHolder
import app.firestore.SnapshotEvent
import app.function.ErrorConsumer
import app.future.Listener
import app.gl.GlChecks
import app.local.LocalStoreListTask
import app.local.LocalStoreTask
import app.local.PersistenceCleaner
import app.local.PointerInfo
import logging.Logger
import app.model.DocKey
import app.observe.ObservableBase
import app.observe.ObservableImpl
import app.observe.StreamHandle
import app.player.CompositeTimeline
import app.player.PlaybackFailure
import app.player.PlayerCore
import app.player.QueuedMessage
import app.player.StateUpdate
import app.plugin.CacheOwner
import app.result.ResultErrors
import app.sink.StreamSink
import app.sound.AudioRenderer
import app.sound.AudioTrackConfig
import app.sound.EventPoster
import states.CodecState
import app.stream.ListenerRegistry
import codec.SurfaceHolder
import app.surface.OutputSurfaceProvider
import app.surface.SurfaceEdge
import app.util.Diagnostics
import app.util.ValueSource
import app.video.ObserverEntry
import app.video.RecordEvent
import app.video.RecorderState
import app.video.RecordingHandle
import app.video.VideoRecorder
import app.wrap.RendererWrapper

import android.graphics.SurfaceTexture
import android.view.Surface

import androidx.fragment.app.SpecialEffectsController

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import com.google.protobuf.ByteString

import java.util.Arrays
import java.util.concurrent.Executor

/**
 * Runs one of several small tasks, chosen by [kind], on [target] and [payload].
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any,
    val payload: Any
) : Runnable {
    /**
     * Generic payloads such as TaskCompletionSource<Any?> and List<*> cannot be checked at
     * runtime, hence the unchecked casts.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any kind outside 0..28 falls through to the else branch.
        when (kind) {
            0 -> {
                val processor = target as PointerPayload
                // The counter rises before the checks, so it is incremented even if a check below
                // throws.
                processor.inputSurfaceCount++
                val request = payload as InputSurfaceRequest
                val isPrimary = request.isPrimary
                val renderer = processor.renderer
                // Both checks run before any texture or surface is created.
                GlChecks.checkInitialized(renderer.initialized, true)
                GlChecks.checkThread(renderer.glThread as Thread)
                val textureId = if (isPrimary) {
                    renderer.primaryTextureId
                } else {
                    renderer.secondaryTextureId
                }
                val surfaceTexture = SurfaceTexture(textureId)
                val resolution = request.resolution
                // Producers get buffers of the requested size; a 1920x1080 request gives 1920x1080
                // buffers.
                surfaceTexture.setDefaultBufferSize(resolution.width, resolution.height)
                val createdSurface = Surface(surfaceTexture)
                val releaseListener = SingleStringWrapper(processor, surfaceTexture, createdSurface)
                request.provideSurface(createdSurface, processor.executor, releaseListener)
                // Only the secondary texture gets a frame listener. Frames are reported to
                // processor on the thread of processor.handler.
                if (request.isPrimary) {
                    processor.primaryTexture = surfaceTexture
                } else {
                    processor.secondaryTexture = surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(processor, processor.handler)
                }
            }
            1 -> {
                val processor = target as PointerPayload
                val executor = processor.executor
                val output = payload as OutputSurfaceProvider
                // The returned surface is registered with the renderer and kept in outputSurfaces
                // under its provider, so the two stay paired.
                val createdSurface = output.getSurface(executor, DispatchConsumer(2, processor, output))
                processor.renderer.registerOutputSurface(createdSurface)
                processor.outputSurfaces.put(output, createdSurface)
            }
            2 -> {
                // The value is read when the task runs, not when it was built.
                val value = (target as ValueSource).currentValue()
                (payload as IntListener).onValue(value)
            }
            3 -> {
                val source = payload as TaskCompletionSource<Any?>
                val owner = target as CacheOwner
                try {
                    // release runs before the shared cache is cleared. If release throws, the
                    // cache is left untouched and the exception completes the task.
                    owner.release()
                    CacheOwner.cache.clear()
                    source.setResult(null)
                } catch (ex: Exception) {
                    source.setException(ex)
                }
            }
            4 -> {
                val source = payload as TaskCompletionSource<Any?>
                val firestore = target as FirebaseFirestore
                try {
                    // Completes with a null result after the clear, or with the FirestoreError it
                    // throws.
                    PersistenceCleaner.clear(firestore.b, firestore.c, firestore.d)
                    source.setResult(null)
                } catch (ex: FirestoreError) {
                    source.setException(ex)
                }
            }
            5 -> ((target as ListenerHolder).listener.sink as StreamSink).send(payload as SnapshotEvent)
            6 -> {
                val appName = target as String
                val source = payload as TaskCompletionSource<Any?>
                try {
                    val app = NamedApp.getInstance(appName)
                    // An IllegalStateException from delete is swallowed, so the task still
                    // succeeds. A failing lookup completes it exceptionally instead.
                    try {
                        app.delete()
                    } catch (ex: IllegalStateException) {
                        // a failed delete is ignored
                    }
                    source.setResult(null)
                } catch (ex: Exception) {
                    source.setException(ex)
                }
            }
            // Only hands payload to the executor; where and when it runs is up to that executor.
            7 -> (target as Executor).execute(payload as Runnable)
            8 -> (target as RecordingHandle).eventListener.accept(payload as RecordEvent)
            9 -> {
                val recorder = target as VideoRecorder
                val current = recorder.currentStream
                // Identity check: the restart happens only if payload is still the recorder's
                // current stream. A task for a stream that was replaced in the meantime does
                // nothing.
                if ((payload as StreamHandle) === current) {
                    recorder.restartStream()
                }
            }
            10 -> {
                val entry = target as ObserverEntry
                val observable: ObservableBase = payload as ObservableImpl
                (observable.registry.observers as ArrayList<Any?>).remove(entry)
                observable.observerSet.remove(entry)
            }
            11 -> ((target as SurfaceEdge).surfaceConsumer as SurfaceHolder).onSurface(payload as Surface)
            12 -> {
                val player = target as PlayerCore
                val update = payload as StateUpdate
                // The counter drops by the update's ackCount, and the state below is applied only
                // when it reaches exactly zero. For example, 3 pending minus ackCount 3 gives 0
                // and applies the state. An ackCount of 1 leaves 2 and only records any
                // discontinuity.
                player.pendingAcks -= update.ackCount
                val remainingAcks = player.pendingAcks
                // A discontinuity is kept across updates until one brings the counter to zero; a
                // later reason overwrites an earlier one.
                if (update.hasDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.hasPendingDiscontinuity = true
                }
                if (remainingAcks == 0) {
                    val timeline = update.state.timeline
                    // Going from a non-empty to an empty timeline resets the masking index to -1
                    // and the masking position to 0.
                    if (!player.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingIndex = -1
                        player.maskingPosition = 0L
                    }
                    if (!timeline.isEmpty()) {
                        // A non-empty timeline must be a CompositeTimeline with one child per
                        // media holder. The size check runs before holder i receives child i.
                        val timelines = Arrays.asList(*(timeline as CompositeTimeline).children)
                        Diagnostics.checkState(timelines.size == player.mediaHolders.size)
                        for (index in 0 until timelines.size) {
                            player.mediaHolders.get(index).timeline =
                                timelines.get(index)
                        }
                    }
                    var positionChanged = true
                    val newPosition: Long
                    if (player.hasPendingDiscontinuity) {
                        val state = update.state
                        // Same period and a requested position equal to the current one means the
                        // position did not change.
                        if (state.periodId.equals(player.playbackState.periodId) &&
                            state.requestedPosition == player.playbackState.position
                        ) {
                            positionChanged = false
                        }
                        if (positionChanged) {
                            // For a non-ad period the period is looked up into scratchPeriod and
                            // its window offset is added; requested 5000 with offset 2000 gives
                            // 7000. Ad periods and empty timelines use the requested position as
                            // is.
                            if (!timeline.isEmpty() && !update.state.periodId.isAd()) {
                                val periodId = state.periodId
                                val requested = state.requestedPosition
                                val period = player.scratchPeriod
                                timeline.getPeriodByUid(periodId.periodUid, period)
                                newPosition = requested + period.windowOffset
                            } else {
                                newPosition = state.requestedPosition
                            }
                        } else {
                            // unset position
                            newPosition = -9223372036854775807L
                        }
                    } else {
                        positionChanged = false
                        newPosition = -9223372036854775807L
                    }
                    // Cleared once the state is applied, whether or not the position changed.
                    player.hasPendingDiscontinuity = false
                    player.updateState(
                        update.state,
                        1,
                        positionChanged,
                        player.pendingDiscontinuityReason,
                        newPosition,
                        -1
                    )
                }
            }
            13 -> {
                val message = payload as QueuedMessage
                try {
                    // synchronizes with other holders of the message's lock
                    synchronized(message) {}
                    // markProcessed(true) sits in finally, so the message is marked even when
                    // handleMessage throws.
                    try {
                        message.handler.handleMessage(message.type, message.payload)
                    } finally {
                        message.markProcessed(true)
                    }
                } catch (e: PlaybackFailure) {
                    // A PlaybackFailure is logged and rethrown wrapped in RuntimeException, so it
                    // surfaces on the thread running this task.
                    Diagnostics.logError(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e
                    )
                    throw RuntimeException(e)
                }
            }
            14 -> {
                val controller: SpecialEffectsController = target as androidx.fragment.app.h
                val operation = payload as SpecialEffectsController.Operation
                controller.a(operation)
            }
            15 -> {
                val enabled = target as Boolean
                val result = payload as ResultCallback
                try {
                    // true selects level 1 and false level 2. Success is reported with null, and a
                    // thrown exception is passed to ResultErrors.fail.
                    if (enabled)
                        Logger.level = 1
                    else
                        Logger.level = 2
                    result.success(null)
                } catch (ex: Exception) {
                    ResultErrors.fail(result, ex)
                }
            }
            16 -> {
                val plugin = target as FirestorePlugin
                val source = payload as TaskCompletionSource<Any?>
                try {
                    val instances = FirestorePlugin.instances
                    synchronized(instances) {
                        // iterates over a copy, as entries are removed inside the loop
                        for (entry in ArrayList(instances.entries)) {
                            val firestore = entry.key
                            // Each instance's task is awaited in turn, blocking this thread,
                            // before that instance is removed. An exception from any await stops
                            // the loop, skips clearState and completes source with it.
                            Tasks.await(firestore.j())
                            synchronized(FirestorePlugin.instances) {
                                if (FirestorePlugin.instances.get(firestore) != null) {
                                    FirestorePlugin.instances.remove(firestore)
                                }
                            }
                        }
                    }
                    // Reached only after every instance was awaited and removed.
                    plugin.clearState()
                    source.setResult(null)
                } catch (ex: Exception) {
                    source.setException(ex)
                }
            }
            17 -> {
                val analytics = (target as app.sound.EventDispatcher).listener.player.analytics
                // One event time is used both for sendEvent and inside the invoker.
                val eventTime = analytics.currentEventTime()
                val detail = payload as String
                analytics.sendEvent(eventTime, 1012, EventInvoker(eventTime, detail, 18))
            }
            18 -> {
                val dispatcher = ((target as RendererWrapper).renderer as AudioRenderer).eventDispatcher
                val handler = dispatcher.handler
                // Without a handler the config is dropped; otherwise the event is posted to that
                // handler's thread.
                if (handler != null) {
                    val config = payload as AudioTrackConfig
                    handler.post(EventPoster(dispatcher, config, 1))
                }
            }
            19 -> {
                val syncCore = (target as ClientCore).syncCore
                // Only a warning; the listener is still registered below.
                if (!syncCore.remoteStore.networkEnabled) {
                    Logger.log(
                        1,
                        "C",
                        "The network is disabled. The task returned by 'awaitPendingWrites()' will not complete until the network is enabled."
                    )
                }
                val batchIdToAwait = syncCore.localStore.mutationQueue.highestUnackedBatchId()
                val listener = payload as TaskCompletionSource<Any?>
                // A batch id of -1 completes the listener at once. Any other id adds the listener
                // to that id's list, which is created on first use.
                if (batchIdToAwait == -1) {
                    listener.setResult(null)
                } else {
                    val pendingWritesCallbacks = syncCore.pendingWriteCallbacks
                    if (!pendingWritesCallbacks.containsKey(batchIdToAwait)) {
                        pendingWritesCallbacks.put(batchIdToAwait, ArrayList<TaskCompletionSource<Any?>>())
                    }
                    (pendingWritesCallbacks.get(batchIdToAwait) as MutableList<TaskCompletionSource<Any?>>).add(listener)
                }
            }
            20 -> {
                val client = target as ClientCore
                Check.verify("SyncEngine not yet initialized", client.syncCore != null)
                val user = payload as UserIdentity
                Logger.log(1, "FirestoreClient", "Credential changed. Current user: %s", user.uid)
                val syncCore = client.syncCore
                // Compared before currentUser is overwritten. Only a real change cancels waiters
                // and reloads local state; the stream restart below runs for every credential
                // change.
                val userChanged = !syncCore.currentUser.equals(user)
                syncCore.currentUser = user
                if (userChanged) {
                    val pendingWritesCallbacks = syncCore.pendingWriteCallbacks
                    val iterator = pendingWritesCallbacks.entries.iterator()
                    while (iterator.hasNext()) {
                        for (source in iterator.next().value) {
                            // Every waiting task fails with CANCELLED. The map is then cleared so
                            // none is completed twice.
                            source.setException(
                                FirestoreError(
                                    "'waitForPendingWrites' task is cancelled due to User change.",
                                    FirestoreErrorCode.CANCELLED
                                )
                            )
                        }
                    }
                    pendingWritesCallbacks.clear()
                    val localStore = syncCore.localStore
                    // Batches are read before and after switchUser, so keys written by either
                    // user's queued mutations are emitted again.
                    val oldBatches = localStore.mutationQueue.allBatches()
                    localStore.switchUser(user)
                    val startIndexManager = LocalStoreTask(localStore, 0)
                    val runner = localStore.transactionRunner
                    // The index manager transaction runs before the mutation queue one.
                    runner.runTransaction(startIndexManager, "Start IndexManager")
                    runner.runTransaction(LocalStoreTask(localStore, 1), "Start MutationQueue")
                    val newBatches = localStore.mutationQueue.allBatches()
                    // Keys are collected as a union; old batches writing a and b and new ones
                    // writing b and c give a, b and c.
                    var changedKeys: KeySet = DocKey.emptyKeySet
                    for (batches in Arrays.asList(oldBatches, newBatches)) {
                        for (batch in batches) {
                            for (write in batch.mutations) {
                                changedKeys = changedKeys.insert(write.key)
                            }
                        }
                    }
                    syncCore.emitChanges(localStore.localDocuments.getDocuments(changedKeys), null)
                }
                val remoteStore = syncCore.remoteStore
                if (remoteStore.networkEnabled) {
                    Logger.log(1, "RemoteStore", "Restarting streams for new credential.")
                    // Skipped when the network is off. Otherwise both streams are stopped in this
                    // order and enableNetwork is called afterwards.
                    remoteStore.networkEnabled = false
                    remoteStore.closeStreams()
                    remoteStore.stateTracker.update(1)
                    remoteStore.writeStream.stop()
                    remoteStore.watchStream.stop()
                    remoteStore.enableNetwork()
                }
            }
            21 -> {
                val localStore = (target as ClientCore).localStore
                val indexes = payload as List<*>
                val configureTask = LocalStoreListTask(localStore, indexes, 1)
                // The index list goes unchecked into a transaction on the local store's runner.
                localStore.transactionRunner.runTransaction(configureTask, "Configure indexes")
            }
            22 -> {
                val sink = target as StreamSink
                sink.send(payload as HashMap<*, *>)
                // Sends and then closes the sink, so nothing can follow. Kind 23 sends and leaves
                // the sink open.
                sink.close()
            }
            23 -> (target as StreamSink).send(payload as Map<*, *>)
            24 -> {
                val holder = target as AudioCallbackHolder
                val error = payload as Throwable
                // Every error is logged, but only an AudioSourceException reaches the error
                // listener.
                TaggedLog.error(
                    "Recorder",
                    "Error occurred after audio source started.",
                    error
                )
                if (error is AudioSourceException)
                    (holder.errorListener as ErrorConsumer).accept(error)
            }
            25 -> {
                val audioInput = target as AudioInput
                val state = CodecState.ordinal(audioInput.state)
                // States 0 and 1 switch to the new registry, skipping attach when that same object
                // is already current. State 2 throws, and any other state does nothing.
                if (state != 0 && state != 1) {
                    if (state == 2)
                        throw AssertionError("AudioSource is released")
                } else {
                    val current = audioInput.currentRegistry
                    val next = payload as ListenerRegistry
                    if (current !== next)
                        audioInput.attach(next)
                }
            }
            26 -> {
                val completer = payload as Listener
                val audioInput = target as AudioInput
                try {
                    val state = CodecState.ordinal(audioInput.state)
                    // Teardown runs only in states 0 and 1 and ends with state 3. The completer
                    // gets null in every other state too. Any throwable from the teardown
                    // completes it with that throwable instead.
                    if (state == 0 || state == 1) {
                        audioInput.attach(null)
                        audioInput.bufferProvider.release()
                        audioInput.audioRecord.release()
                        audioInput.stopPolling()
                        audioInput.setState(3)
                    }
                    completer.set(null)
                } catch (e: Throwable) {
                    completer.setException(e)
                }
            }
            27 -> {
                // The amplitude is read when the task runs and copied into the recorder state.
                val amplitude = (target as AudioInput).amplitude
                ((payload as AudioCallbackHolder).recorder as RecorderState).audioAmplitude = amplitude
            }
            // Every remaining kind, 29 and above included, stores payload as the mutation queue's
            // stream token.
            28 -> (target as PointerInfo).bundleCache.saveMetadata(payload as BundleInfo)
            else -> (target as PointerInfo).mutationQueue.setStreamToken(payload as ByteString)
        }
    }
}
