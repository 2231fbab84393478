/*
 * Bundles many unrelated callbacks and API endpoints into one class, and the fixed kind chosen by
 * the constructor decides which branch each method takes and what types handler and delegate hold.
 * Constructors fill handler and delegate with an instance manager, a channel, a binder wrapper or
 * a helper object, and the methods cast those two fields back, so a method only works on an
 * instance built by the matching constructor. Camera endpoints resolve numeric identifiers through
 * the instance manager, build a camera object and store it under the caller's identifier. Channel
 * callbacks decode incoming bytes, hand them on with a reply wrapper, and encode replies through a
 * nested dispatcher of kind 4.
 */
package camerax.host;

import A.p_2;

import A5.L_2;

import B.A_2;
import B.j0_2;
import B.n0_2;
import B.t0_2;

import I9.M_2;
import I9.P_2;

import K.s_2;

import M0.B_2;
import M0.r_2;
import M0.y_2;
import M0.z_2;

import Ma.H_2;
import Ma.W_2;
import Ma.Y_2;
import Ma.a0_2;

import P8.U_2;

import android.app.Activity;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;

import n9.t_2;

import s.w_2;

import z.c0_2;
import z.q_2;

/** Shared callback and API object; {@link #kind} selects which behaviour each method has. */
public final class ApiDispatcher implements Ia.c_2, OnCompleteListener, kotlinx.coroutines.flow.Flow, Ia.d, Continuation, F.c_2, r_2, P7.o_2 {
    public static Ka.a_2 sharedFactory;
    /**
     * Fixed for the instance's life; the switches in setLensFacing, f, g, o and onSuccess read it,
     * and any value without its own case falls to the default branch.
     */
    public final int kind;
    /**
     * Untyped: each method casts it to the type its kind's constructor stored, so calling a method
     * on an instance of another kind ends in a ClassCastException or a null dereference.
     */
    public Object delegate;
    /**
     * Follows the same casting rule as delegate; for kinds 17 to 29 the constructors put the
     * instance manager here, and it is used to resolve and store identifiers.
     */
    public Object handler;

    /**
     * Kind 19: the holder gets the activity in b, the instance manager in d_2 and the router in c,
     * which is where onSuccess's default branch reads the messenger and the instance manager from.
     */
    public ApiDispatcher(Ia.f router, W_2 instanceManager, Activity activity) {
        this.kind = 19;
        L_2 holder = new L_2(17, false);
        this.handler = instanceManager;
        this.delegate = holder;
        holder.b = activity;
        holder.d_2 = instanceManager;
        holder.c = router;
    }

    /**
     * Kind 17: setLensFacing's case 17 reads the instance manager from handler; the activity is
     * kept on the binding's field a.
     */
    public ApiDispatcher(W_2 instanceManager, Activity activity) {
        this.kind = 17;
        Ma.c_2 activityBinding = new Ma.c_2();
        this.handler = instanceManager;
        this.delegate = activityBinding;
        activityBinding.a = activity;
    }

    /**
     * Covers kinds 20 to 25 and 28; any other value, including 25, gets the same default support
     * object as 23. break and return end the constructor alike because nothing follows the switch.
     * The delegates match the casts in setLensFacing (20), setCaptureRequestOptions (21),
     * setFocusFallback (22), startFocusMetering and b (23) and setFocusPoint (28).
     */
    public ApiDispatcher(W_2 instanceManager, int kind) {
        this.kind = kind;
        switch (kind) {
            case 20:
                U_2 filterHolder = new U_2(13);
                this.handler = instanceManager;
                this.delegate = filterHolder;
                break;
            case 21:
                c9.e_2 requestBuilder = new c9.e_2(13);
                this.handler = instanceManager;
                this.delegate = requestBuilder;
                break;
            case 22:
                qb.d surfaceTrack = new qb.d();
                this.handler = instanceManager;
                this.delegate = surfaceTrack;
                return;
            case 23:
                t9.b_2 support = new t9.b_2();
                this.handler = instanceManager;
                this.delegate = support;
                return;
            case 24:
                B7.e_2 listAdapter = new B7.e_2(14);
                this.handler = instanceManager;
                this.delegate = listAdapter;
                break;
            case 25:
            default:
                t9.b_2 defaultSupport = new t9.b_2();
                this.handler = instanceManager;
                this.delegate = defaultSupport;
                return;
            case 28:
                Y_2 activityHolder = new Y_2();
                this.handler = instanceManager;
                this.delegate = activityHolder;
                return;
        }
    }

    /**
     * Kinds 26 and 29 wrap the router in Ma.j_2, while 27 and every other value wrap it in Ma.m_2.
     */
    public ApiDispatcher(Ia.f router, W_2 manager, int kindType) {
        this.kind = kindType;
        switch (kindType) {
            case 26:
                this.handler = manager;
                this.delegate = new Ma.j_2(router);
                break;
            case 27:
                this.handler = manager;
                this.delegate = new Ma.m_2(router);
                break;
            case 29:
                this.handler = manager;
                this.delegate = new Ma.j_2(router);
                break;
            default:
                this.handler = manager;
                this.delegate = new Ma.m_2(router);
                break;
        }
    }

    /**
     * Kind 1: opens the "flutter/textinput" method channel on the messenger, keeps the channel in
     * handler and passes a handler object built from this instance to the channel's b; delegate
     * stays null.
     */
    public ApiDispatcher(Aa.b_2 binaryMessenger) {
        this.kind = 1;
        p_2 methodHandler = new p_2(this, 15);
        Ia.r_2 methodChannel = new Ia.r_2(binaryMessenger, "flutter/textinput", Ia.m_2.a, null);
        this.handler = methodChannel;
        methodChannel.b(methodHandler);
    }

    /**
     * Leaves delegate and handler null; callers must assign the public fields before any method
     * casts them.
     */
    public ApiDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Here delegate is the second argument, but in the four-argument overload it is the third. o
     * builds its kind-4 reply wrapper with this constructor, so delegate becomes the outer
     * dispatcher and handler the reply.
     */
    public ApiDispatcher(int kind, Object delegate, Object handler) {
        this.kind = kind;
        this.delegate = delegate;
        this.handler = handler;
    }

    /** Takes the handler first; the flag only selects this overload. */
    public ApiDispatcher(int kind, Object handler, Object delegate, boolean handlerFirst) {
        this.kind = kind;
        this.handler = handler;
        this.delegate = delegate;
    }

    /**
     * Kind 8: exactly one of handler and delegate is set, depending on the binder's interface
     * descriptor. Any other descriptor, including null, is logged and rejected with a
     * RemoteException, so no instance is created for it.
     */
    public ApiDispatcher(IBinder iBinder) throws RemoteException {
        this.kind = 8;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.handler = new Messenger(iBinder);
            this.delegate = null;
            return;
        }
        if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.delegate = new J6.g_2(iBinder);
            this.handler = null;
            return;
        }
        Log.w("MessengerIpcClient", "Invalid interface descriptor: " + interfaceDescriptor);
        throw new RemoteException();
    }

    /**
     * Kind 11: after storing both fields, replaces the binding's b with a callback built from this
     * instance, so the binding refers back to this dispatcher.
     */
    public ApiDispatcher(ya.r_2 connectionHolder, p_2 binding) {
        this.kind = 11;
        this.handler = connectionHolder;
        this.delegate = binding;
        binding.b = new za.e_2(this, 20);
    }

    /**
     * Builds the map for a text editing state: the text goes under "text", and two helper calls
     * pass the selection pair and the composing pair with their key names. Nothing here checks the
     * offsets' range or order.
     */
    public static HashMap buildEditingState(String text, int selectionBase, int selectionExtent, int composingBase, int composingExtent) {
        HashMap state = new HashMap<>();
        state.put("text", text);
        M1.a_2.h(selectionBase, state, "selectionBase", selectionExtent, "selectionExtent");
        M1.a_2.h(composingBase, state, "composingBase", composingExtent, "composingExtent");
        return state;
    }

    /**
     * Wraps flowEmitter together with the delegate in an adapter and collects the upstream flow
     * held in handler into that adapter.
     */
    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector flowEmitter, kotlin.coroutines.Continuation continuationCallback) {
        M_2 collectAdapter = new M_2(flowEmitter, (P_2) this.delegate, 0);
        Object collect = ((kotlinx.coroutines.flow.Flow) this.handler).collect(collectAdapter, continuationCallback);
        // The suspension marker is passed through unchanged; only a completed collection returns
        // Unit.
        if (collect == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Returns the spannable built by b, or null if b has not yet created one for this instance.
     */
    @Override
    public Object a() {
        return (B_2) this.handler;
    }

    @Override
    public boolean b(CharSequence charSequence, int start, int end, y_2 timedStringRecord) {
        // Bit 4 of the record's flags short-circuits. With c = 5, 5 & 4 = 4, so the text is left
        // unmarked but true is still returned; with c = 3 the result is 0 and a span is added.
        if ((timedStringRecord.c & 4) > 0) {
            return true;
        }
        // The spannable is created only once, from the first text seen; later calls add spans to
        // that same object even if a different charSequence is passed. Text that is not Spannable
        // is first copied into a SpannableString.
        if (((B_2) this.handler) == null) {
            this.handler = new B_2(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        t9.b_2 support = (t9.b_2) this.delegate;
        support.getClass();
        // The span is attached exclusive at both ends, so text inserted exactly at start or end is
        // not covered by it.
        z_2 span = new z_2(timedStringRecord);
        ((B_2) this.handler).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return true;
    }

    /**
     * Stores a fallback strategy under identifier in the instance manager. The normalised rule
     * maps 0→1, 1→2, 2→3 and 3→4 as the strategy's second argument; any other value throws
     * IllegalArgumentException before anything is stored.
     */
    public void setFocusFallback(Long identifier, int qualityIndex, int fallbackRule) {
        ((qb.d) this.delegate).getClass();
        Q.g_2 priority = a0_2.a0(qualityIndex);
        int rule = w_2.n(fallbackRule);
        Q.c_2 strategy;
        if (rule == 0) {
            Q.c_2.c.getClass();
            strategy = new Q.c_2(priority, 1);
        } else if (rule != 1) {
            if (rule == 2) {
                Q.c_2.c.getClass();
                strategy = new Q.c_2(priority, 3);
            } else if (rule == 3) {
                Q.c_2.c.getClass();
                strategy = new Q.c_2(priority, 4);
            } else {
                throw new IllegalArgumentException("Specified fallback rule " + M1.a_2.r(fallbackRule) + " unrecognized.");
            }
        } else {
            Q.c_2.c.getClass();
            strategy = new Q.c_2(priority, 2);
        }
        ((W_2) this.handler).a(strategy, identifier.longValue());
    }

    /**
     * requireNonNull throws NullPointerException when cameraInfoId is not known to the instance
     * manager.
     */
    public void setFocusPoint(Long identifier, Double pointX, Double pointY, Double pointSize, Long cameraInfoId) {
        W_2 instanceManager = (W_2) this.handler;
        Object instance = instanceManager.f(cameraInfoId.longValue());
        Objects.requireNonNull(instance);
        A_2 cameraInfo = (A_2) instance;
        // From API 30 (R) the activity's own display is used; older releases fall back to the
        // window manager's default display.
        Display defaultDisplay = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? ((Y_2) this.delegate).a.getDisplay() : ((WindowManager) ((Y_2) this.delegate).a.getSystemService("window")).getDefaultDisplay();
        z.w_2 meteringPointFactory = new z.w_2(defaultDisplay, cameraInfo);
        // A null pointSize uses a fixed size of 0.15; the resulting metering point is stored under
        // identifier.
        instanceManager.a(pointSize == null ? meteringPointFactory.a(pointX.floatValue(), pointY.floatValue(), 0.15f) : meteringPointFactory.a(pointX.floatValue(), pointY.floatValue(), pointSize.floatValue()), identifier.longValue());
    }

    /**
     * Kind 17 stores the Camera2 implementation's m for an existing camera control. Every other
     * kind instead builds a camera selector from an optional lens facing and stores it under
     * identifier.
     */
    public void setLensFacing(Long identifier, Long argument) {
        switch (this.kind) {
            case 17:
                W_2 instanceManager = (W_2) this.handler;
                B.z_2 cameraControl = (B.z_2) instanceManager.f(argument.longValue());
                Objects.requireNonNull(cameraControl);
                ((Ma.c_2) this.delegate).getClass();
                B.z_2 implementation = cameraControl.a();
                // The cast on the next line relies on the implementation being s.m_2, the
                // condition given to this check.
                E4.m_2.e("CameraControl doesn't contain Camera2 implementation.", implementation instanceof s.m_2);
                instanceManager.a(((s.m_2) implementation).m, identifier.longValue());
                return;
        }
        ((U_2) this.delegate).getClass();
        // With a null argument the set stays empty, which gives a selector with no filters; a
        // non-null value yields exactly one filter, and -1 is the value the check names as
        // invalid.
        LinkedHashSet filters = new LinkedHashSet();
        if (argument != null) {
            int lensFacing = argument.intValue();
            E4.m_2.j("The specified lens facing is invalid.", lensFacing != -1);
            filters.add(new j0_2(lensFacing));
        }
        ((W_2) this.handler).a(new q_2(filters), identifier.longValue());
    }

    /**
     * Kind 0 drops a config generation from the shared queue. Every other kind acts as a reply
     * wrapper built by o: it encodes the response with the codec of the outer dispatcher's message
     * channel and passes the bytes to the stored reply.
     */
    @Override
    public void f(Object message) {
        switch (this.kind) {
            case 0:
                // ConfigGeneration does not override equals, so removal matches by identity and
                // drops at most one occurrence of this exact object.
                L_2 configQueue = (L_2) this.delegate;
                ((ConcurrentLinkedQueue) configQueue.b).remove((ConfigGeneration) this.handler);
                if (!((ConcurrentLinkedQueue) configQueue.b).isEmpty()) {
                    Log.e("SettingsChannel", "The queue becomes empty after removing config generation " + ((ConfigGeneration) this.handler).id);
                    return;
                }
                return;
        }
        // Here delegate is the outer dispatcher of kind 5, whose own delegate is the message
        // channel, and that channel's codec c turns the message into bytes.
        ByteBuffer encodeMessage = ((t_2) ((ApiDispatcher) this.delegate).delegate).c.a(message);
        ((Ia.e_2) this.handler).a(encodeMessage);
    }

    /**
     * Kinds 10 and 12 only log: target 2 failing with a CancellationException gets a short message
     * without the throwable, and every other failure logs the target and the throwable. The
     * default kind reports z.m_2 failures as a null result and passes all other failures on as
     * errors.
     */
    @Override
    public void g(Throwable throwable) {
        switch (this.kind) {
            case 10:
                K.q_2 processorNode = (K.q_2) this.handler;
                if (processorNode.f != 2 || !(throwable instanceof CancellationException)) {
                    z.c_2.I("SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + e5.a_2.B(processorNode.f), throwable);
                    break;
                } else {
                    z.c_2.n("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                    break;
                }
            case 12:
                K.q_2 processorSourceImpl = (K.q_2) this.handler;
                if (processorSourceImpl.f != 2 || !(throwable instanceof CancellationException)) {
                    z.c_2.I("DualSurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + e5.a_2.B(processorSourceImpl.f), throwable);
                    break;
                } else {
                    z.c_2.n("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                    break;
                }
            default:
                boolean cancelled = throwable instanceof z.m_2;
                Ma.o_2 focusMeteringResultApiImpl = (Ma.o_2) this.handler;
                if (cancelled) {
                    focusMeteringResultApiImpl.a(null);
                    return;
                } else {
                    focusMeteringResultApiImpl.d(throwable);
                    return;
                }
        }
    }

    /**
     * Resolves each metering point and its optional mode from the instance manager, builds a
     * focus-metering action from them in list order, and stores it under identifier.
     */
    public void startFocusMetering(Long identifier, List pointsData, Boolean disableAutoCancel) {
        ArrayList points = new ArrayList();
        ArrayList modes = new ArrayList();
        Iterator it = pointsData.iterator();
        while (it.hasNext()) {
            H_2 meteringPointData = (H_2) it.next();
            W_2 instanceManager = (W_2) this.handler;
            points.add((c0_2) instanceManager.f(meteringPointData.a.longValue()));
            Long mode = meteringPointData.b;
            // A null mode is kept as a null entry so that modes stays index-aligned with points.
            modes.add(mode == null ? null : Integer.valueOf(mode.intValue()));
        }
        t9.b_2 support = (t9.b_2) this.delegate;
        support.getClass();
        // Both lists grow in the same loop, so their sizes always match and only an empty
        // pointsData reaches the exception.
        if (points.size() >= 1 && points.size() == modes.size()) {
            c0_2 meteringPoint = (c0_2) points.get(0);
            Integer firstMode = (Integer) modes.get(0);
            // The first point starts the builder and each later one is added, with a null mode
            // becoming 7. For points p0 and p1 with modes null and 2, this builds (p0, 7) and then
            // adds (p1, 2).
            e7.W_2 focusMeteringBuilder = firstMode == null ? new e7.W_2(meteringPoint, 7) : new e7.W_2(meteringPoint, firstMode.intValue());
            for (int i = 1; i < points.size(); i++) {
                c0_2 point = (c0_2) points.get(i);
                Integer pointMode = (Integer) modes.get(i);
                if (pointMode == null) {
                    focusMeteringBuilder.a(point, 7);
                } else {
                    focusMeteringBuilder.a(point, pointMode);
                }
            }
            // Only an explicit true sets the builder's b to zero; null or false leaves the
            // builder's own value.
            if (disableAutoCancel != null && disableAutoCancel.booleanValue()) {
                focusMeteringBuilder.b = 0L;
            }
            ((W_2) this.handler).a(new z.z_2(focusMeteringBuilder), identifier.longValue());
            return;
        }
        throw new IllegalArgumentException("One metering point must be specified and the number of specified metering points must match the number of specified metering point modes.");
    }

    /**
     * Keys are ordinals into Ma.y_2.values(), so an out-of-range number throws
     * ArrayIndexOutOfBoundsException. Two keys with the same int value collapse into one entry,
     * and the later one in the map's iteration order wins.
     */
    public void setCaptureRequestOptions(Long identifier, Map options) {
        HashMap optionsByKey = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) options.entrySet()) {
            optionsByKey.put(Ma.y_2.values()[((Number) entry.getKey()).intValue()], entry.getValue());
        }
        ((c9.e_2) this.delegate).getClass();
        n0_2 mutableOptions = n0_2.u();
        for (Map.Entry entry : (Set<Map.Entry>) optionsByKey.entrySet()) {
            Ma.y_2 captureRequestKey = (Ma.y_2) entry.getKey();
            // Only ordinal 0 is accepted, and it maps to CONTROL_AE_LOCK; any other key throws
            // before the options are stored.
            if (captureRequestKey.ordinal() != 0) {
                throw new IllegalArgumentException("The capture request key is not currently supported by the plugin.");
            }
            CaptureRequest.Key<Boolean> key = CaptureRequest.CONTROL_AE_LOCK;
            Object value = entry.getValue();
            // A null value goes through y; a non-null one is cast to Boolean and passed to x, so a
            // non-boolean value throws ClassCastException.
            if (value == null) {
                mutableOptions.y(r.b_2.t(key));
            } else {
                if (captureRequestKey.ordinal() != 0) {
                    throw new IllegalArgumentException("The capture request key " + captureRequestKey.toString() + "is not currently supported by the plugin.");
                }
                mutableOptions.x(r.b_2.t(key), (Boolean) value);
            }
        }
        ((W_2) this.handler).a(new y.e_2(t0_2.t(mutableOptions)), identifier.longValue());
    }

    /**
     * Resolves the selector and each camera info by id, lets the selector filter the list, and
     * maps the survivors back to ids in the order the filter returns them. Any unknown id throws
     * NullPointerException before filtering.
     */
    public ArrayList filterCameras(Long identifier, List cameraInfoIds) {
        W_2 instanceManager = (W_2) this.handler;
        Object instance = instanceManager.f(identifier.longValue());
        Objects.requireNonNull(instance);
        q_2 cameraSelector = (q_2) instance;
        ArrayList cameraInfos = new ArrayList();
        Iterator it = cameraInfoIds.iterator();
        while (it.hasNext()) {
            Object cameraInfo = instanceManager.f(((Number) it.next()).longValue());
            Objects.requireNonNull(cameraInfo);
            cameraInfos.add((A_2) cameraInfo);
        }
        List filter = cameraSelector.a(cameraInfos);
        ArrayList filteredIds = new ArrayList();
        for (A_2 cameraInfo : (List<A_2>) filter) {
            filteredIds.add(instanceManager.e(cameraInfo));
        }
        return filteredIds;
    }

    /**
     * An unknown identifier throws NullPointerException instead of returning null.
     */
    public B.z_2 getCameraInfo(Long identifier) {
        B.z_2 instance = (B.z_2) ((W_2) this.handler).f(identifier);
        Objects.requireNonNull(instance);
        return instance;
    }

    /**
     * The default kind decodes a method call and answers through a result callback; if the handler
     * throws a RuntimeException, the reply carries an error envelope built from the exception's
     * message and stack trace. Kind 5 decodes a plain message and gives the handler a kind-4
     * dispatcher as its reply, whose f encodes the answer; a RuntimeException there replies with
     * null.
     */
    @Override
    public void o(ByteBuffer byteBuffer, Aa.f reply) {
        switch (this.kind) {
            default:
                Ia.r_2 methodChannel = (Ia.r_2) this.delegate;
                Ia.o_2 decodeMethodCall = methodChannel.c.e(byteBuffer);
                try {
                    ((Ia.p_2) this.handler).onMethodCall(decodeMethodCall, new MethodResultCallback(1, this, reply));
                } catch (RuntimeException e) {
                    Log.e("MethodChannel#" + methodChannel.b, "Failed to handle method call", e);
                    String message = e.getMessage();
                    String stackTraceString = Log.getStackTraceString(e);
                    reply.a(methodChannel.c.c(message, stackTraceString));
                }
                break;
            case 5:
                t_2 messageChannel = (t_2) this.delegate;
                Ia.n_2 codec = messageChannel.c;
                try {
                    ((Ia.b_2) this.handler).b(codec.b(byteBuffer), new ApiDispatcher(4, this, reply));
                } catch (RuntimeException e) {
                    Log.e("BasicMessageChannel#" + messageChannel.a_4, "Failed to handle message", e);
                    reply.a(null);
                }
        }
    }

    /**
     * Runs once the task finishes, whatever its outcome, and removes this completion source from
     * the pending set while holding lock f.
     */
    @Override
    public void onComplete(Task task) {
        I7.d pendingTasks = (I7.d) this.handler;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.delegate;
        synchronized (pendingTasks.f) {
            pendingTasks.e.remove(taskCompletionSource);
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 10:
                K.r_2 surfaceResult = (K.r_2) result;
                // getClass throws NullPointerException on a null result before it is forwarded to
                // the s_2 object held by the delegate.
                surfaceResult.getClass();
                ((s_2) ((L_2) this.delegate).b).c(surfaceResult);
                return;
            case 12:
                K.r_2 dualSurfaceResult = (K.r_2) result;
                dualSurfaceResult.getClass();
                ((s_2) ((A.o_2) this.delegate).c).c(dualSurfaceResult);
                return;
            default:
                z.A_2 cameraRef = (z.A_2) result;
                L_2 instanceManagerApi = (L_2) this.delegate;
                Ia.f binaryMessenger = (Ia.f) instanceManagerApi.c;
                W_2 instanceManager = (W_2) instanceManagerApi.d_2;
                // Default kind: when d reports false, the reference is added with b and its new id
                // is sent on the create channel before e looks the reference up for the handler.
                q.a_2 resultBox = new q.a_2();
                if (!instanceManager.d(cameraRef)) {
                    Long identifier = instanceManager.b(cameraRef);
                    t_2 basicMessageChannel = new t_2(binaryMessenger, "dev.flutter.pigeon.FocusMeteringResultFlutterApi.create", new Ia.w_2(), null);
                    ArrayList args = new ArrayList();
                    args.add(identifier);
                    basicMessageChannel.Z(args, new Ma.l_2(7, resultBox));
                }
                Long identifierOf = ((W_2) instanceManagerApi.d_2).e(cameraRef);
                ((Ma.o_2) this.handler).a(identifierOf);
                return;
        }
    }

    /**
     * Returns the original task unless it succeeded with a bundle containing "google.messenger".
     * In that case it sends the bundle held in delegate through b and chains onSuccessTask on the
     * result. A failed task or a null bundle passes through unchanged.
     */
    @Override
    public Object then(Task task) {
        J6.b_2 taskSender = (J6.b_2) this.handler;
        taskSender.getClass();
        if (task.isSuccessful()) {
            Bundle bundle = (Bundle) task.getResult();
            if (bundle != null && bundle.containsKey("google.messenger")) {
                task = taskSender.b((Bundle) this.delegate).onSuccessTask(J6.h.c, J6.d.d);
            }
        }
        return task;
    }
}
