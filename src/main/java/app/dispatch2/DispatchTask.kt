/*
 * Runs one of many small actions chosen by an integer kind, casting the stored target and argument
 * to the types that kind expects. A caller builds the task with the kind and two objects and hands
 * it to an executor, handler or thread. The cast happens only when run is called, so a wrong
 * pairing fails at that point with a cast exception. Kind 11 builds a kind 12 task and posts it to
 * a callback executor, so a new output format reaches the sink on that executor. Any kind not
 * listed falls into the final branch.
 */
package app.dispatch2

import subscriptions.Subscriber
import app.stream.StreamOwner
import labels.StateNames
import codec.ChangeListener
import codec.CodecHost
import codec.Controller
import codec.ListenerRegistry
import codec.OutputFrame
import codec.OutputSink
import codec.SurfaceHolder
import remote.Closer
import remote.ConnectivityReceiver
import remote.HeaderFilter
import remote.NetworkCallback
import remote.Pinger
import remote.Reachability
import remote.RemoteState
import remote.Stream
import remote.StreamStatus
import queue.Releaser as ReleasableTask
import queue.Releaser
import queue.Timestamped
import playback.MediaPlayer
import headers.CloseInfo
import headers.HeaderBlock
import headers.HeaderEntry
import headers.HeaderName
import events.Event
import channels.ChannelList
import channels.FormatWrapper
import positions.Position
import positions.UnsetPosition
import callbacks.Callback
import transitions.TransitionPhase
import providers.Provider
import listeners.Listener
import runners.Runner
import checks.Check
import store.RemoteStore
import states.CodecState
import logging.Logger
import handlers.HandlerCompat
import startup.DelayedStart
import connectivity.ContextHolder
import requests.Pool
import requests.RequestState
import requests.Wrapper
import registry.Registry
import loaders.UriLoader
import results.Result
import diagnostics.TaggedLog

import android.content.Context
import android.content.Intent
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Surface

import androidx.fragment.app.Fragment

import com.adjust.sdk.ActivityHandler
import com.adjust.sdk.AdjustThirdPartySharing
import com.google.android.gms.tasks.TaskCompletionSource

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService

import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

/**
 * Kind selects the branch, target is the object acted on and argument is the payload. Argument is
 * nullable, but most branches cast it to a non-null type, so a null argument throws there.
 */
class DispatchTask(
    val kind: Int,
    val target: Any,
    val argument: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            // The session is acquired and the task queued only while the manager has an active
            // count other than zero and the task has not been released. Otherwise the branch does
            // nothing.
            0  -> { val task=target as HttpCallTask; if(task.manager.activeCount!=0 && !task.released) { task.session = task.manager.acquire(task.manager.looper, task.dispatcher, argument as Provider, false); task.manager.pending.add(task) }   }
            1  -> FlutterFirebaseMessagingBackgroundService.i.i0(target as Intent, argument as CountDownLatch)
            2  -> (((target as Wrapper).session.pool as Pool).owner.loaders[(argument as RequestState).uri] as UriLoader).reload(true)
            // An exception thrown while building the result is passed to the completion source
            // rather than propagated.
            3  -> { val source=argument as TaskCompletionSource<Any>; Registry.instances; try{source.setResult(Result(10))}catch(e:Exception){source.setException(e)} }
            4  -> (target as Controller).changeListeners.remove(argument as ChangeListener)
            5  -> (target as Executor).execute(Runner(argument as CodecHost, 13))
            6  -> (target as Controller).listeners.remove(argument as Listener)
            7  -> ((target as Map.Entry<*, *>).key as Subscriber).onEvent(argument as Event)
            8  -> (target as ListenerRegistry).subscribers.remove(argument as Subscriber)
            9  -> (target as Subscriber).onEvent(argument as Event)
            // States 0, 7 and 8 ignore the codec error. States 1 to 6 report it as error code 1
            // with the exception's message. Any other ordinal throws, naming the state.
            10 -> { val host=target as CodecHost; val controller=host.controller; when(CodecState.ordinal(controller.state)){ 0,7,8->Unit; 1,2,3,4,5,6->controller.reportError(1, (argument as MediaCodec.CodecException).message, argument); else->throw IllegalStateException("Unknown state: ${StateNames.nameOf(controller.state)}")} }
            11 -> { val host=target as CodecHost; val format=argument as MediaFormat
                // After a codec reset the format change is only logged. Otherwise the same state
                // split as kind 10 decides whether to forward it.
                if (host.codecReset) { TaggedLog.warn(host.controller.tag, "Receives onOutputFormatChanged after codec is reset.") } else { when(CodecState.ordinal(host.controller.state)){ 0,7,8->Unit; 1,2,3,4,5,6->{ val sink:OutputSink; val exec:Executor
                    // The sink and executor are read together under the controller lock, so the
                    // pair comes from one consistent moment.
                    synchronized(host.controller.lock){ sink=host.controller.callback; exec=host.controller.callbackExecutor }
                    // A rejected post is logged and dropped, so the format change never reaches
                    // the sink.
                    try { exec.execute(DispatchTask(12,sink,format)) } catch(e:RejectedExecutionException){ TaggedLog.error(host.controller.tag,"Unable to post to the supplied executor.",e) } }
                    else->throw IllegalStateException("Unknown state: ${StateNames.nameOf(host.controller.state)}") }
                } }
            12 -> (target as OutputSink).onOutputFormat(FormatWrapper(argument as MediaFormat, 1))
            13 -> (target as OutputSink).onFrame(argument as OutputFrame)
            14 -> (target as SurfaceHolder).onSurface(argument as Surface)
            15 -> { val loader=target as UriLoader; loader.loadPending=false; loader.load(argument as Uri) }
            16 -> { val callback=target as Callback; callback.invoke(TransitionPhase.END,argument as Fragment) }
            17 -> { val owner=target as StreamOwner
                if (Logger.isLoggable()) { val loggedHeaders=HashMap<String,String?>(); val headers=argument as HeaderBlock
                    // header names are raw bytes, each byte taken as one char
                    val names = if (headers.size==0) Collections.emptySet<String>() else { val set=HashSet<String>(headers.size); for(i in 0 until headers.size) set.add(String(headers.nameAt(i), Charsets.ISO_8859_1)); Collections.unmodifiableSet(set) }
                    // Names are lowercased with an English locale before the allow-list check, so
                    // "Content-Type" is compared as "content-type". The set already collapses
                    // duplicate names.
                    for (name in names) { if (HeaderFilter.allowedHeaders.contains(name.lowercase(Locale.ENGLISH))) { val spec=HeaderBlock.stringSpec; HeaderName.validChars; loggedHeaders[name]=headers.get(HeaderEntry(name, spec)) as String? } }
                    // Nothing is logged when no header passes the filter.
                    if (loggedHeaders.isNotEmpty()) { val stream=owner.stream as Stream; Logger.log(1,stream.javaClass.simpleName,"(%x) Stream received headers: %s", System.identityHashCode(stream), loggedHeaders) } } }
            18 -> { val owner=target as StreamOwner; val info=argument as CloseInfo; val stream=owner.stream as Stream
                if (info.isOk()) Logger.debug(stream.javaClass.simpleName, "(%x) Stream closed.", System.identityHashCode(stream))
                else Logger.warn(stream.javaClass.simpleName, "(%x) Stream closed with status: %s.", System.identityHashCode(stream), info)
                // Whether the close status is OK or not, the stream is closed with the Error
                // status once the started check has run.
                Check.verify("Can't handle server close on non-started stream!", stream.isStarted())
                stream.close(StreamStatus.Error, info) }
            19 -> ((target as ContextHolder).connectivityManager as ConnectivityManager).unregisterNetworkCallback(argument as NetworkCallback)
            20 -> ((target as ContextHolder).context as Context).unregisterReceiver(argument as ConnectivityReceiver)
            21 -> { val store=target as RemoteStore
                val reach=argument as Reachability
                val isUp = reach==Reachability.REACHABLE
                val tracker = store.onlineState as RemoteState
                // A restart is skipped when the reachability is REACHABLE and the tracker state is
                // 2, when it is UNREACHABLE and the state is 3, or when the network flag is
                // already false.
                if (!(isUp && CodecState.same(tracker.state,2)) && !(reach==Reachability.UNREACHABLE && CodecState.same(tracker.state, 3)) && store.networkEnabled) {
                    Logger.log(1,"RemoteStore","Restarting streams for network reachability change.")
                    // The network flag is cleared before the streams are stopped. Then the tracker
                    // is set to 1, the closer and pinger run, and the streams start again.
                    store.networkEnabled=false; store.stopStreams(); tracker.update(1); (store.closer as Closer).close(); (store.pinger as Pinger).ping(); store.startStreams() } }
            22 -> { val source=target as TaskCompletionSource<Any>; val callable=argument as Callable<Any>
                // The failure is stored in the completion source and then rethrown wrapped in a
                // RuntimeException, so the executing thread also sees it.
                try{source.setResult(callable.call())}catch(e:Exception){source.setException(e); throw java.lang.RuntimeException(e)} }
            // The permit is released once run returns or throws, so a waiter resumes only once the
            // runnable finished.
            23 -> { target as Releaser; try { (argument as Runnable).run() } finally { target.semaphore.release() } }
            // The timestamp is taken before the runnable runs, so it marks the start of the run in
            // epoch milliseconds.
            24 -> { target as Timestamped; target.lastRunTime = Date().time; (argument as Runnable).run() }
            // As in kind 23, the finally block releases the permit even when the runnable throws.
            25 -> { target as ReleasableTask; try { (argument as Runnable).run() } finally { target.semaphore.release() } }
            26 -> { val player=target as MediaPlayer; val pos=argument as Position
                // -0x7FFFFFFFFFFFFFFFL marks an unset time
                player.position = if(player.track==null) pos else UnsetPosition(-0x7FFFFFFFFFFFFFFFL)
                // The total duration comes from the incoming position even when the stored
                // position was replaced by the unset marker.
                player.totalDuration=pos.duration()
                // Playback counts as unbounded only when the length is not known and the reported
                // duration equals the unset marker.
                player.unbounded = !player.lengthKnown && pos.duration()==-0x7FFFFFFFFFFFFFFFL
                // Mode is 7 when unbounded and 1 otherwise.
                player.mode = if(player.unbounded) 7 else 1
                player.listener.onPositionChanged(player.totalDuration, pos.isSeekable(), player.unbounded)
                // The prepare step runs only while the player is not yet prepared.
                if (!player.prepared) player.finishPrepare() }
            27 -> ChannelList.update(target as ChannelList, argument as List<*>)
            // From API level P the handler is built asynchronous on the main looper. Older
            // versions get a plain main-looper handler.
            28 -> { val handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) HandlerCompat.createAsync(Looper.getMainLooper()) else Handler(Looper.getMainLooper())
                // The bound is 1000, so the jitter is between 0 and 999.
                val jit = Random().nextInt(Math.max(1000, 1))
                // The delay therefore falls between 5000 and 5999 milliseconds.
                handler.postDelayed(DelayedStart(argument as Context, 1), (jit+5000).toLong()) }
            else -> { val handler=target as ActivityHandler; ActivityHandler.U(argument as AdjustThirdPartySharing, handler) }
        }
    }
}
