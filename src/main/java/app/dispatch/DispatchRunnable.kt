/*
 * Bundles a target, an int argument, a payload and an opcode into one Runnable, so many unrelated
 * deferred calls share one class. run() switches on opcode, casts target and payload to the types
 * that branch expects, and forwards argument as an index, flag, count or error code. Branches
 * cover event fan-out to listener sets, billing purchase queries, Firestore persistent-cache index
 * settings, stream responses, host results and camera callbacks. Instances share no state. If the
 * runtime types of target or payload don't match the opcode, the cast fails with
 * ClassCastException when run.
 */
package app.dispatch

import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.util.Log
import android.util.Pair
import app.dispatch2.SessionEventListener as SessionEventCollector
import app.billing.BillingClientWrapper
import app.billing.BillingSession
import app.billing.ProductType
import app.billing.PurchasesTask
import app.bridge.Forwarder
import app.callback.IndexedCallback
import app.events.ListenerEvent as CallbackEvent
import app.events.ListenerHolder as CallbackHolder
import app.camera.CameraController
import app.camera.CaptureCallbackAdapter
import states.CodecState
import app.camera.StateCallbackAdapter
import app.camera.ValueCaptureListener
import checks.Check
import app.local.LocalStoreTask as ClientTask
import app.core.ClientCore as StoreClient
import app.dispatch2.EventDispatcher
import app.dispatch2.SessionEventListener
import app.events.ListenerEvent
import app.events.ListenerHolder
import app.firestore.FirestoreAppSpec
import app.bridge.FirestorePlugin
import app.bridge.ResultCallback as VoidResult
import app.future.Listener
import app.host.HostController
import app.host.StatePayload
import logging.Logger
import app.media.PeriodId
import app.notify.RemoteEventListener
import app.payload.ResultPayload
import app.provider.ClientProvider
import app.relay.EventRelay
import app.remote.RemoteStore
import app.rpc.Stream
import app.safety.CrashGuard
import app.media.PeriodId as SegmentId
import app.settings.PersistentCacheSettings
import app.shared.TaggedHolder
import app.source.StoreHandle
import app.stream.StreamOwner
import com.google.android.gms.common.api.internal.I_2
import com.google.firebase.firestore.FirebaseFirestore
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.internal.q_2

/**
 * Runnable that performs one of several deferred callbacks, selected by [opcode].
 */
class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val argument: Int,
    @JvmField val payload: Any?,
    @JvmField val opcode: Int
) : Runnable {

    /**
     * Takes payload and argument in swapped order and hands them to the primary constructor. The
     * two overloads are told apart only by where the Int sits.
     */
    constructor(target: Any?, payload: Any?, argument: Int, opcode: Int) :
        this(target, argument, payload, opcode)

    /**
     * Covers the unchecked casts to the generic set, Pair and Stream types in the branches below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Opcodes 0 to 13 each have a branch. Any other value, negatives included, falls to the
        // else branch, which treats target as a StoreHandle.
        when (opcode) {
            0 -> {
                // The pair's first and second values go to the sink, followed by argument.
                val event = target as PendingEvent
                (payload as EventSink).deliver(event.first, event.second, argument)
            }

            1 -> {
                // Iteration runs over a snapshot of the copy-on-write set, so listeners added or
                // removed by invoke during the loop don't change this pass. Released holders are
                // skipped.
                for (listener in target as CopyOnWriteArraySet<ListenerHolder>) {
                    if (!listener.released) {
                        // -1 means there is no flag to record. Any other value, e.g. 5, is added
                        // to the holder's flags before the event is invoked on it.
                        if (argument != -1) {
                            listener.flags.add(argument)
                        }
                        listener.flushPending = true
                        (payload as ListenerEvent).invoke(listener.listener)
                    }
                }
            }

            2 -> {
                val owner = target as q_2
                val version = argument
                val activity = payload as Context
                // The subscription query runs only while CrashGuard has not disabled
                // BillingSession. Any throwable from it goes to CrashGuard instead of propagating.
                if (!CrashGuard.isDisabled(BillingSession::class.java)) {
                    try {
                        (owner.a as BillingClientWrapper).queryPurchases(
                            ProductType.SUBS,
                            PurchasesTask(version, 1, activity)
                        )
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(e, BillingSession::class.java)
                    }
                }
            }

            3 -> {
                // The collector is reached through the relay's host listener. The relay itself
                // receives nothing.
                val collector = (target as EventRelay).host.listener as SessionEventCollector
                val event = payload as Pair<Int, PeriodId>
                collector.onSessionEvent(event.first, event.second, argument)
            }

            4 -> {
                val firestoreApp = target as FirestoreAppSpec
                val request = argument
                val wrapper = payload as VoidResult

                // Resolves the Firestore instance for the app spec and configures its provider
                // before any index-manager work.
                val firestore: FirebaseFirestore = FirestorePlugin.getFirestore(firestoreApp)
                val provider = firestore.k
                provider.ensureConfigured()
                // The index manager is only created once persistent caching is in use.
                if (firestore.m == null) {
                    val settings = firestore.j
                    val cacheSettings = settings.cacheSettings
                    // When cacheSettings is set, only a PersistentCacheSettings value creates the
                    // holder. When it is null, the persistenceEnabled flag decides.
                    if ((if (cacheSettings != null) cacheSettings is PersistentCacheSettings else settings.persistenceEnabled) ||
                        cacheSettings is PersistentCacheSettings
                    ) {
                        val holder = TaggedHolder(24)
                        holder.value = provider
                        firestore.m = holder
                    }
                }
                val persistentCacheIndexManager = firestore.m
                if (persistentCacheIndexManager != null) {
                    // Ordinal 0 turns index auto-creation on and 1 turns it off. Ordinal 2
                    // enqueues a ClientTask on the client's queue. Any other ordinal does nothing.
                    // Each case configures the provider and works under its lock.
                    when (CodecState.ordinalOf(request)) {
                        0 -> {
                            val clientProvider = persistentCacheIndexManager.value as ClientProvider
                            synchronized(clientProvider) {
                                clientProvider.ensureConfigured()
                                (clientProvider.client as StoreClient).setIndexAutoCreation(true)
                            }
                        }

                        1 -> {
                            val clientProvider = persistentCacheIndexManager.value as ClientProvider
                            synchronized(clientProvider) {
                                clientProvider.ensureConfigured()
                                (clientProvider.client as StoreClient).setIndexAutoCreation(false)
                            }
                        }

                        2 -> {
                            val clientProvider = persistentCacheIndexManager.value as ClientProvider
                            synchronized(clientProvider) {
                                clientProvider.ensureConfigured()
                                val client = clientProvider.client as StoreClient
                                client.verifyNotTerminated()
                                val task = ClientTask(client, 3)
                                client.queue.enqueue(task)
                            }
                        }
                    }
                } else {
                    Log.d(
                        "FlutterFirestorePlugin",
                        "`PersistentCacheIndexManager` is not available."
                    )
                }
                // success(null) is sent on every path, including when the index manager is
                // unavailable or no ordinal matched.
                wrapper.success(null)
            }

            5 -> {
                // Here the payload is the listener, and the dispatcher supplies the index and
                // period id.
                val dispatcher = target as EventDispatcher
                (payload as SessionEventListener).onSessionEvent(dispatcher.index, dispatcher.periodId, argument)
            }

            6 -> {
                val streamOwner = target as StreamOwner
                val responseCount = argument
                val result = payload
                val stream = streamOwner.delegate as Stream<Any?, Any?, Any?>
                // Formatting is skipped unless debug logging is on. The hex identity hash tells
                // apart which stream instance logged.
                if (Logger.isDebugEnabled()) {
                    Logger.debug(
                        stream.javaClass.getSimpleName(),
                        "(%x) Stream received (%s): %s",
                        System.identityHashCode(stream),
                        responseCount,
                        result
                    )
                }
                // argument counts responses: 1 goes to onFirstResponse, while 2 or any other value
                // goes to onNextResponse.
                if (responseCount == 1) {
                    stream.onFirstResponse(result)
                } else {
                    stream.onNextResponse(result)
                }
            }

            7 -> {
                ((target as Forwarder).target as IndexedCallback).onIndexed(
                    argument,
                    payload
                )
            }

            8 -> {
                (target as HostController).deliverResult(argument, payload as ResultPayload)
            }

            9 -> {
                (target as HostController).deliverState(argument, payload as StatePayload)
            }

            10 -> {
                val control = target as I_2
                val completer = payload as Listener
                // When control.a is false, the owner's counter is zeroed under its lock and
                // completer is rejected with the message. No listener is registered.
                if (!control.a) {
                    val owner = control.c as StreamOwner
                    synchronized(owner.lock) {
                        owner.counter = 0
                    }
                    CodecState.rejectWith(
                        "Camera is not active.",
                        completer
                    )
                } else {
                    control.b()
                    // Both slots must be empty before a new value is set. Check.verify gets the
                    // message and the condition.
                    Check.verify(
                        "mRunningCompleter should be null when starting set a new exposure compensation value",
                        control.e == null
                    )
                    Check.verify(
                        "mRunningCaptureResultListener should be null when starting set a new exposure compensation value",
                        control.f == null
                    )
                    // The listener carries argument as the requested value and completes
                    // completer.
                    val captureListener = ValueCaptureListener(argument, completer)
                    // Both are stored on control first. Then the listener is added to the
                    // controller before updateSession, so it is already registered when the
                    // updated session runs.
                    control.f = captureListener
                    control.e = completer
                    val controller = control.b as CameraController
                    controller.addCaptureListener(captureListener)
                    controller.updateSession()
                }
            }

            11 -> {
                // Passes payload as the session and argument as the sequence id to the wrapped
                // CaptureCallback.
                val adapter = target as CaptureCallbackAdapter
                (adapter.callback as CameraCaptureSession.CaptureCallback).onCaptureSequenceAborted(
                    payload as CameraCaptureSession,
                    argument
                )
            }

            12 -> {
                // The !! throws NullPointerException when payload is null, so a device must always
                // be supplied. argument becomes the error code.
                val adapter = target as StateCallbackAdapter

                (adapter.callback as CameraDevice.StateCallback).onError((payload as CameraDevice?)!!, argument)
            }

            13 -> {
                // Same fan-out as opcode 1, typed with the aliased holder and event classes.
                for (listener in target as CopyOnWriteArraySet<CallbackHolder>) {
                    if (!listener.released) {
                        if (argument != -1) {
                            listener.flags.add(argument)
                        }
                        listener.flushPending = true
                        (payload as CallbackEvent).invoke(listener.listener)
                    }
                }
            }

            else -> {
                // The listener is reached through the handle's store. The Pair's two values plus
                // argument go to onRemoteEvent.
                val watchStream = ((target as StoreHandle).store as RemoteStore).listener as RemoteEventListener
                val event = payload as Pair<Int, SegmentId>
                watchStream.onRemoteEvent(event.first, event.second, argument)
            }
        }
    }
}
