/*
 * Routes many unrelated callback interfaces through one class whose instances each hold an integer
 * kind and a single target object. Constructors set both, sometimes building the target
 * themselves: a header array, a Range, a Tracker, an AtomicLong or an XmlPullParserFactory. Each
 * interface method casts target to the type it needs, so an instance only works for the methods
 * that match its target. then(), toString() and logEvent() switch on kind, and several callbacks
 * are empty or return constants. setCampaignParams() writes the campaign time that
 * hasSessionStarted() and shouldUpload() later read.
 */
package app.ui;

import auth.EnrollmentInfo;

import base.ChannelHolder;

import codec.ChangeListener;
import codec.Controller;

import callback.ClientHandle;
import callback.ResultCallback;

import channel.ChannelCallback;
import channel.ChannelEvents;
import channel.ChannelImpl;

import checks.Check;

import clock.Clock;

import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import com.adjust.sdk.N_2;
import com.google.android.gms.common.internal.J_2;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.fido.zzs;
import com.google.android.gms.internal.firebase_auth_api.zzaij;
import com.google.android.gms.internal.firebase_auth_api.zzaip;
import com.google.android.gms.internal.measurement.zzr;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import com.google.common.util.concurrent.ListenableFuture;

import connection.ConnectionConfig;

import kotlinx.coroutines.CancellableContinuation;

import datasource.ConnectionHolder;

import extract.ListenerSet;
import extract.SeekMap;

import futures.Futures;
import futures.Transformer;
import futures.WrappedCallback;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.NoSuchPaddingException;

import loading.LoadCallback;
import loading.LoadErrorPolicy;
import loading.Loadable;
import loading.RetryActions;

import loadstate.LoadState;

import manifest.ManifestParser;
import manifest.ParsedManifest;

import measurement.ConfigHolder;
import measurement.EventSink;
import measurement.EventTables;
import measurement.FlagKey;
import measurement.FlaggedPairParcel;
import measurement.InitState;
import measurement.MeasurementCore;
import measurement.MeasurementSink;
import measurement.Scheduler;
import measurement.ServiceBridge;
import measurement.StateFactory;
import measurement.StateStore;

import menu.DelayedQueue;
import menu.MenuEntry;
import menu.MenuModel;
import menu.QueueEntry;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import overlay.OverlayBuilder;
import overlay.TimedAuthToken;

import parsing.ParseErrors;

import playback.PlaybackRange;
import playback.PlayerState;

import preconditions.Preconditions;

import ranges.Range;

import records.TimedStringRecord;


import retry.RetryAction;

import snapshot.HeaderBuilder;
import snapshot.Snapshotable;

import states.CodecState;
import state.Registrar;

import strings.Messages;

import support.Settable;
import support.StringPairParcel;

import tasks.Runner;

import text.Strings;

import timing.TimeUtils;

import tracking.Tracker;

import headers.CloseInfo;
import transport.Frame;

import values.ValueCallback;
import values.ValueProvider;

import work.SessionRef;

public class DispatchHolder implements SeekMap, TimedAuthToken, Transformer, com.google.android.gms.common.api.internal.u_2, OnCompleteListener, com.google.android.gms.common.internal.e_2, ValueCallback, Continuation, zzr, LoadCallback, Snapshotable, ChannelCallback, ChannelEvents, Settable, StringPairParcel, LoadErrorPolicy {

    // Selects which of the merged behaviours this instance performs.
    public final int kind;
    /**
     * The object every callback acts on; each method casts it to its own expected type, so calling
     * a method whose cast does not fit this instance's target throws ClassCastException.
     */
    public final Object target;

    /**
     * The handle is ignored; kind 5 with the record as target is the combination accept() relies
     * on when it casts target to TimedStringRecord.
     */
    public DispatchHolder(ClientHandle handle, TimedStringRecord record) {
        this.kind = 5;
        this.target = record;
    }

    /**
     * General constructor where the caller picks kind; unlike the typed constructors it does no
     * null check on target.
     */
    public DispatchHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * requireNonNull fails with NullPointerException before any field is assigned; zza() later
     * casts this target to ConfigHolder.
     */
    public DispatchHolder(ConfigHolder configHolder) {
        this.kind = 14;
        Objects.requireNonNull(configHolder);
        this.target = configHolder;
    }

    /**
     * Kind 15 selects the ServiceBridge branch of logEvent().
     */
    public DispatchHolder(ServiceBridge serviceBridge) {
        this.kind = 15;
        Objects.requireNonNull(serviceBridge);
        this.target = serviceBridge;
    }

    /**
     * Kind 16 falls into the default branch of logEvent(), which casts target to MeasurementSink.
     */
    public DispatchHolder(MeasurementSink measurementSink) {
        this.kind = 16;
        Objects.requireNonNull(measurementSink);
        this.target = measurementSink;
    }

    public DispatchHolder(HeaderBuilder headerBuilder) {
        this.kind = 26;
        ArrayList entries = headerBuilder.entries;
        // Copies the builder's entries into a fresh array, so entries added to the builder later
        // do not appear in toString(), which reads the array as alternating names and values.
        this.target = (String[]) entries.toArray(new String[entries.size()]);
    }

    public DispatchHolder(int kind) {
        this.kind = kind;
        // Kinds 19, 20 and 21 get ready-made targets, and the AtomicLong starts at 0 for
        // incrementCounter(); every other kind gets an XmlPullParserFactory for parseXml(), while
        // kind still keeps the value passed in.
        switch (kind) {
            case 19:
                this.target = new Range(5, 1);
                return;
            case 20:
                this.target = new Tracker(11);
                return;
            case 21:
                this.target = new AtomicLong();
                return;
            default:
                try {
                    this.target = XmlPullParserFactory.newInstance();
                    return;
                } catch (XmlPullParserException e) {
                    // Wrapping the checked XmlPullParserException lets the constructor avoid
                    // declaring it.
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
                }
        }
    }

    /**
     * Null, empty or multi-character input yields UNINITIALIZED; exactly one character, such as
     * "x", is mapped by StateFactory.fromChar('x'); the result always has kind 13.
     */
    public static DispatchHolder ofSingleChar(String inputString) {
        InitState initState;
        if (TextUtils.isEmpty(inputString) || inputString.length() > 1) {
            initState = InitState.UNINITIALIZED;
        } else {
            initState = StateFactory.fromChar(inputString.charAt(0));
        }
        return new DispatchHolder(initState, 13);
    }

    /**
     * Runs on the scheduler's thread and does nothing when the core is suppressed; otherwise it
     * encodes the bundle as a relative URI and stores it with the current time. For example, path
     * "" and bundle {src=x} give "auto?src=x". An empty bundle stores nothing, so campaignTime
     * keeps its earlier value.
     */
    public void setCampaignParams(final Bundle bundle, String path) {
        MeasurementCore measurementCore = (MeasurementCore) this.target;
        Scheduler scheduler = measurementCore.scheduler;
        MeasurementCore.ensureInitialized(scheduler);
        scheduler.checkOnThread();
        if (measurementCore.isSuppressed()) {
            return;
        }
        String params;
        if (bundle.isEmpty()) {
            params = null;
        } else {
            if (path.isEmpty()) {
                path = "auto";
            }
            Uri.Builder builder = new Uri.Builder();
            builder.path(path);
            // Each key becomes one query parameter, using bundle.getString(), so the value is
            // whatever getString returns for that key.
            for (String key : bundle.keySet()) {
                builder.appendQueryParameter(key, bundle.getString(key));
            }
            params = builder.build().toString();
        }
        if (TextUtils.isEmpty(params)) {
            return;
        }

        StateStore stateStore = measurementCore.stateStore;
        MeasurementCore.ensureCreated(stateStore);
        stateStore.lastCampaign.set(params);
        // getClass() only forces a NullPointerException when clock is null; the timestamp itself
        // comes from System.currentTimeMillis().
        measurementCore.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();

        // campaignTime is the value hasSessionStarted() tests and shouldUpload() measures from.
        stateStore.campaignTime.set(currentTimeMillis);
    }

    @Override
    public Frame identity(Frame frame) {
        return frame;
    }

    /**
     * True only when a campaign time exists and strictly more than UPLOAD_INTERVAL milliseconds
     * have passed since it; for example campaignTime 1000, now 5000, interval 3000 gives elapsed
     * 4000 and true, while an elapsed time of exactly 3000 gives false.
     */
    public boolean shouldUpload() {
        if (!hasSessionStarted()) {
            return false;
        }

        MeasurementCore measurementCore = (MeasurementCore) this.target;
        measurementCore.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        StateStore stateStore = measurementCore.stateStore;
        MeasurementCore.ensureCreated(stateStore);
        long elapsed = currentTimeMillis - stateStore.campaignTime.get();
        FlagKey flagKey = FlaggedPairParcel.UPLOAD_INTERVAL;
        return elapsed > measurementCore.config.getLong(null, flagKey);
    }

    public boolean hasSessionStarted() {
        StateStore stateStore = ((MeasurementCore) this.target).stateStore;
        MeasurementCore.ensureCreated(stateStore);
        // A stored time of zero or below counts as no session.
        return stateStore.campaignTime.get() > 0;
    }

    @Override
    public Object getValue(String key) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Delegates to the ValueProvider target with null as the second lookup argument.
        return ((ValueProvider) this.target).lookup(key, null);
    }

    @Override
    public void onReset() {
    }

    @Override
    public void assertShutdown(CloseInfo status) {
        // Fails through Check.verify unless the channel's shutdown flag is already set.
        Check.verify("Channel must have been shut down", ((ChannelImpl) this.target).shutdown.get());
    }

    @Override
    public void onTransferEnd(Loadable loadable, long start, long end, boolean released) {
    }

    @Override
    public long getMinDuration(long value) {
        return 0L;
    }

    @Override
    public void accept(Object clientObject, Object sourceObject) {
        com.google.android.gms.common.internal.f client = (zzp) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        // The completion source is wrapped in a ResultCallback and handed, together with the
        // record kept as target, to the service obtained from the client.
        ResultCallback resultCallback = new ResultCallback(taskCompletionSource);
        ((zzs) client.getService()).zzc(resultCallback, (TimedStringRecord) this.target);
    }

    // Schedules a delayed dispatch for the entry that follows the given menu in the queue.
    @Override
    public void postDelayedDispatch(MenuModel menu, MenuEntry entry) {
        DelayedQueue queue = (DelayedQueue) this.target;
        Handler handler = queue.handler;
        // A null token removes every pending callback and message on the handler, so at most one
        // delayed dispatch is pending after this method runs.
        handler.removeCallbacksAndMessages(null);
        ArrayList entries = queue.entries;
        int size = entries.size();
        // Linear search for the queue entry whose menu is this exact instance; if none matches,
        // the method returns with the handler already cleared and nothing scheduled.
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menu == ((QueueEntry) entries.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) {
            return;
        }
        int next = i + 1;
        // When the matched menu is the last entry, the dispatch receives null as the following
        // entry.
        QueueEntry nextEntry = next < entries.size() ? (QueueEntry) entries.get(next) : null;
        N_2 dispatch = new N_2(this, nextEntry, entry, menu, 14);
        // Runs 200 ms later on the uptime clock and is posted with the menu as token, so
        // onMenuItemSelected() can cancel just this dispatch.
        long uptimeMillis = SystemClock.uptimeMillis() + 200;
        queue.handler.postAtTime(dispatch, menu, uptimeMillis);
    }

    @Override
    public void finishShutdown() {
        // The shutdown flag must already be set; terminated is set to true before maybeShutdownNow
        // and maybeTerminate run, so both see the terminated state.
        ChannelImpl channelImpl = (ChannelImpl) this.target;
        Check.verify("Channel must have been shut down", channelImpl.shutdown.get());
        channelImpl.terminated = true;
        channelImpl.updateIdle(false);
        ChannelImpl.maybeShutdownNow(channelImpl);
        ChannelImpl.maybeTerminate(channelImpl);
    }

    @Override
    public long getDurationUs(long start, long end) {
        return 0L;
    }

    @Override
    public void onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        ((DelayedQueue) this.target).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public long clampOffset(long start, long end) {
        return end;
    }

    @Override
    public void onBufferError(Throwable th) {
        ((Controller) this.target).fail(0, "Unable to acquire InputBuffer.", th);
    }

    @Override
    public Object parseXml(Uri uri, ConnectionHolder connectionHolder) throws IOException {
        try {
            // Each call creates a new parser from the shared factory; the null encoding leaves
            // encoding detection to the parser, and the URI string is passed to the manifest
            // parser.
            XmlPullParser parser = ((XmlPullParserFactory) this.target).newPullParser();
            parser.setInput(connectionHolder, null);
            return (ParsedManifest) new ManifestParser(uri.toString()).parse(parser);
        } catch (XmlPullParserException e) {
            // Only XML syntax errors are converted here; an IOException from reading the input
            // propagates unchanged.
            throw ParseErrors.malformed(null, e);
        }
    }

    @Override
    public long getSkipOffset(long start, long end) {
        return 0L;
    }

    @Override
    public void onPlaybackState(int state) {
    }

    @Override
    public long getDefaultDuration(long start, long end) {
        // Equals Long.MIN_VALUE + 1, the same value onPlaybackInfo() treats as an end that is not
        // set.
        return -9223372036854775807L;
    }

    @Override
    public SeekPoint getSeekPoint(long position) {
        // Returns the target as the seek point for every position.
        return (SeekPoint) this.target;
    }

    @Override
    public void incrementCounter() {
        ((AtomicLong) this.target).getAndAdd(1L);
    }

    @Override
    public void onSeek(int position) {
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    /**
     * Bridges a Task to a coroutine continuation: a task exception resumes with a failure result,
     * a cancelled task without an exception cancels the continuation, and any other task resumes
     * with its result.
     */
    @Override
    public void onComplete(Task task) {
        Exception exception = task.getException();
        CancellableContinuation continuation = (CancellableContinuation) this.target;

        if (exception == null) {
            if (task.isCanceled()) {
                continuation.cancel(null);
            } else {
                continuation.resumeWith(task.getResult());
            }
        } else {
            continuation.resumeWith(kotlin.ResultKt.createFailure(exception));
        }
    }

    @Override
    public void onSuccess(Object result) {
        ChangeListener changeListener = (ChangeListener) result;
        Controller controller = (Controller) this.target;
        controller.clock.getClass();
        long now = Clock.now();

        if (changeListener.closed.get()) {
            throw new IllegalStateException("The buffer is submitted or canceled.");
        }
        Preconditions.checkArgument(now >= 0);
        changeListener.presentationTime = now;
        if (changeListener.closed.get()) {
            throw new IllegalStateException("The buffer is submitted or canceled.");
        }
        changeListener.queued = true;
        changeListener.submit();
        ListenableFuture future = Futures.wrap(changeListener.future);
        SessionRef sessionRef = new SessionRef(this, 2);
        future.addListener(new WrappedCallback(0, future, sessionRef), controller.executor);
    }

    @Override
    public void onVolume(int channel, final float volume) {
    }

    public int getPort() {
        ConnectionConfig connectionConfig = (ConnectionConfig) this.target;
        // Scheme ordinal 0 maps to port 443 and ordinal 1 to port 80; any other scheme raises an
        // AssertionError naming it.
        switch (CodecState.ordinal(connectionConfig.scheme)) {
            case 0:
                return 443;
            case 1:
                return 80;
            default:
                throw new AssertionError(io.flutter.view.g_2.r(connectionConfig.scheme).concat(" not handled"));
        }
    }

    @Override
    public long getStartOffset() {
        return 0L;
    }

    @Override
    public void run() {
        // Wraps this instance in a Runner and asks the OverlayBuilder to execute it under the
        // label "build overlays".
        Runner runner = new Runner(this, 6);
        ((OverlayBuilder) this.target).execute(runner, "build overlays");
    }

    public void resetPlayback() {
        PlayerState playerState = (PlayerState) this.target;
        // Clears hasEnd before refresh() so the refreshed state reflects it.
        playerState.hasEnd = false;
        playerState.refresh();
    }

    @Override
    public long getPosition(long value) {
        return 1L;
    }

    @Override
    public long getTimeOffset(long start, long end) {
        return 1L;
    }

    @Override
    public Object then(Task task) {
        try {
            switch (this.kind) {
                case 12: {
                    ((Registrar) this.target).getClass();
                    // getResult(IOException.class) rethrows a task failure of that type directly;
                    // a missing bundle becomes SERVICE_NOT_AVAILABLE.
                    BaseBundle result = (Bundle) task.getResult(IOException.class);
                    if (result == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    // Returns registration_id if present, otherwise unregistered; only when both
                    // are absent is the error field examined.
                    String token = result.getString("registration_id");
                    if (token == null) {
                        token = result.getString("unregistered");
                        if (token == null) {
                            String error = result.getString("error");
                            // "RST" becomes INSTANCE_ID_RESET, any other error text is thrown as
                            // is, and no error at all is logged with the whole bundle and then
                            // reported as SERVICE_NOT_AVAILABLE.
                            if ("RST".equals(error)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            }
                            if (error != null) {
                                throw new IOException(error);
                            }
                            String description = String.valueOf(result);
                            // 21 is the length of "Unexpected response: ", so the builder is sized
                            // for the full message.
                            int capacity = description.length() + 21;
                            Log.w("FirebaseInstanceId", Strings.concat(new StringBuilder(capacity), "Unexpected response: ", description),
                                    new Throwable());
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    }
                    return token;
                }
                default: {
                    Task next;
                    // A failed task is passed on as a failed Task carrying the same exception
                    // instead of being thrown.
                    if (!task.isSuccessful()) {
                        Exception exception = task.getException();
                        J_2.g(exception);
                        next = Tasks.forException(exception);
                    } else {
                        zzaij response = (zzaij) task.getResult();
                        // Any other response type is rejected with IllegalArgumentException.
                        if (!(response instanceof zzaip)) {
                            String message = Messages.join("Response should be an instance of StartTotpMfaEnrollmentResponse but was ",
                                    response.getClass().getName(), ".");
                            throw new IllegalArgumentException(message);
                        }
                        zzaip enrollment = (zzaip) response;
                        String primary = enrollment.zzf();
                        J_2.d(primary);
                        String secondary = enrollment.zze();
                        J_2.d(secondary);
                        int count = enrollment.zzc();
                        int length = enrollment.zzb();
                        long timestamp = enrollment.zzd();
                        String session = enrollment.zza();
                        J_2.d(session);
                        FirebaseAuth auth = (FirebaseAuth) this.target;
                        // The enrollment fields are copied into EnrollmentInfo along with the
                        // FirebaseAuth target and returned as an already completed Task.
                        next = Tasks.forResult(new EnrollmentInfo(primary, secondary, count, length, timestamp, session, auth));
                    }
                    return next;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows any throwable unchanged, including the checked IOExceptions above, without
            // wrapping it.
            throw rethrow(thrown);
        }
    }

    // Renders the stored name/value pairs, one "name: value" per line.
    @Override
    public String toString() {
        switch (this.kind) {
            case 26:
                StringBuilder sb = new StringBuilder();
                String[] pairs = (String[]) this.target;
                // Loops over pairs.length / 2, so an unpaired trailing element is skipped;
                // {"a","1","b","2"} renders as "a: 1\nb: 2\n".
                for (int i = 0; i < pairs.length / 2; i++) {
                    int nameIndex = i * 2;
                    sb.append(nameIndex >= 0 && nameIndex < pairs.length ? pairs[nameIndex] : null);
                    sb.append(": ");
                    int valueIndex = nameIndex + 1;
                    sb.append(valueIndex >= 0 && valueIndex < pairs.length ? pairs[valueIndex] : null);
                    sb.append("\n");
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void onBufferingChanged(boolean inUse) {
        ChannelImpl channelImpl = (ChannelImpl) this.target;
        // Records the in-use state under this channel's own key in the shared tracker.
        channelImpl.inUseTracker.update(channelImpl.inUseKey, inUse);
    }

    @Override
    public void onLoadEnd(Loadable loadable, long start, long end) {
        ListenerSet listenerSet = (ListenerSet) this.target;
        // A null listener set makes the callback a no-op.
        if (listenerSet != null) {
            boolean enabled;
            // The flag is read under LoadState.lock; when it is off, the listener gets an
            // IOException wrapping a ConcurrentModificationException instead of completion.
            synchronized (LoadState.lock) {
                enabled = LoadState.enabled;
            }
            if (!enabled) {
                listenerSet.listener.onError(new IOException(new ConcurrentModificationException()));
            } else {
                listenerSet.complete();
            }
        }
    }

    /**
     * Reports the error to the listener if there is one and always returns STOP, whatever
     * errorCount is, so a load is never retried.
     */
    @Override
    public RetryAction onLoadError(Loadable loadable, long start, long end, IOException iOException, int errorCount) {
        ListenerSet listenerSet = (ListenerSet) this.target;
        if (listenerSet != null) {
            listenerSet.listener.onError(iOException);
        }
        return RetryActions.STOP;
    }

    public void onPlaybackInfo(PlaybackRange playbackRange) {
        long start = playbackRange.start;
        long end = playbackRange.end;
        // The duration is computed from end - start even when end is unset; hasEnd and unbounded
        // then tell the player which case applies.
        long durationMs = TimeUtils.toMillis(end - start);
        PlayerState playerState = (PlayerState) this.target;
        playerState.durationMs = durationMs;
        playerState.hasEnd = end != -9223372036854775807L;
        playerState.unbounded = end == -9223372036854775807L;
        // Clears stale before refresh() so the refreshed state is marked current.
        playerState.stale = false;
        playerState.refresh();
    }

    /**
     * Kind 15 accepts only an empty appId and logs an "_err" event with origin "auto" at the
     * current time; other kinds need an appId, logging an error through the core when it is
     * missing, and otherwise post the event to the sink's scheduler.
     */
    public void logEvent(String appId, String name, Bundle bundle) {
        switch (this.kind) {
            case 15:
                if (!TextUtils.isEmpty(appId)) {
                    ((ServiceBridge) this.target).getClass();
                    throw new IllegalStateException("Unexpected call on client side");
                }
                ((MeasurementCore) ((ServiceBridge) this.target).core).clock.getClass();
                ((ServiceBridge) this.target).logEventInternal("auto", "_err", bundle, true, true, System.currentTimeMillis());
                return;
            default:
                if (TextUtils.isEmpty(appId)) {
                    MeasurementCore core = ((MeasurementSink) this.target).core;
                    if (core != null) {
                        EventTables eventTables = core.logger;
                        MeasurementCore.ensureInitialized(eventTables);
                        eventTables.error.logWithArg(name, "AppId not known when logging event");
                    }
                    return;
                }
                ((MeasurementSink) this.target).getScheduler().post(new N_2(this, appId, name, bundle));
                return;
        }
    }

    // Picks the sink for the given level and flags, then logs with as many arguments as supplied.
    @Override
    public void zza(int level, String message, List args, boolean monitored, boolean remote) {
        // Level 1 selects verbose, 2 the error sinks, 4 debug and 5 the warning sinks; any other
        // level, including 3 or 0, selects info. Within the error and warning groups, monitored
        // wins over remote, and remote false selects the local sink, so level 5 with monitored
        // false and remote true logs to warning.
        int index = level - 1;
        ChannelHolder holder = (ConfigHolder) this.target;
        EventSink sink;
        if (index != 0) {
            if (index != 1) {
                if (index != 3) {
                    if (index != 4) {
                        EventTables eventTables = ((MeasurementCore) holder.core).logger;
                        MeasurementCore.ensureInitialized(eventTables);
                        sink = eventTables.info;
                    } else if (monitored) {
                        EventTables eventTables = ((MeasurementCore) holder.core).logger;
                        MeasurementCore.ensureInitialized(eventTables);
                        sink = eventTables.monitoredWarning;
                    } else if (!remote) {
                        EventTables eventTables = ((MeasurementCore) holder.core).logger;
                        MeasurementCore.ensureInitialized(eventTables);
                        sink = eventTables.localWarning;
                    } else {
                        EventTables eventTables = ((MeasurementCore) holder.core).logger;
                        MeasurementCore.ensureInitialized(eventTables);
                        sink = eventTables.warning;
                    }
                } else {
                    EventTables eventTables = ((MeasurementCore) holder.core).logger;
                    MeasurementCore.ensureInitialized(eventTables);
                    sink = eventTables.debug;
                }
            } else if (monitored) {
                EventTables eventTables = ((MeasurementCore) holder.core).logger;
                MeasurementCore.ensureInitialized(eventTables);
                sink = eventTables.monitoredError;
            } else if (!remote) {
                EventTables eventTables = ((MeasurementCore) holder.core).logger;
                MeasurementCore.ensureInitialized(eventTables);
                sink = eventTables.localError;
            } else {
                EventTables eventTables = ((MeasurementCore) holder.core).logger;
                MeasurementCore.ensureInitialized(eventTables);
                sink = eventTables.error;
            }
        } else {
            EventTables eventTables = ((MeasurementCore) holder.core).logger;
            MeasurementCore.ensureInitialized(eventTables);
            sink = eventTables.verbose;
        }

        // One, two or three arguments use the matching overload; zero or more than three log only
        // the message and drop the arguments.
        int argumentLength = args.size();
        if (argumentLength != 1) {
            if (argumentLength != 2) {
                if (argumentLength != 3) {
                    sink.log(message);
                    return;
                }
                sink.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            sink.logWithTwoArgs(message, args.get(0), args.get(1));
            return;
        }
        // The single-argument overload takes the argument before the message.
        sink.logWithArg(args.get(0), message);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

}
