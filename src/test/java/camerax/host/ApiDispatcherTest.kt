/*
 * Exercises ApiDispatcher, whose constructors take very different roles from their arguments and a
 * kind number. The roles cover Flutter channel handlers on the messenger bus, camera host calls
 * that store results in w under an id, and surface-processing and task callbacks. They also cover
 * emoji spans, flow mapping and messenger IPC. bus, an Aa.b_2, runs handlers inline, so reply and
 * the logs are ready as soon as send returns. The camera helpers take a fresh id by
 * pre-incrementing id, so each result gets its own slot in w.
 */
package camerax.host

import android.app.Activity
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.util.DisplayMetrics
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks.forResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.shadows.ShadowLog.getLogsForTag
import org.robolectric.util.ReflectionHelpers.setStaticField

/** Robolectric activities have no display of their own. */
class DisplayActivity : Activity() {
    override fun getDisplay() = ShadowDisplay.getDefaultDisplay()
}

@RunWith(RobolectricTestRunner::class)
class ApiDispatcherTest {
    private inline fun <reified T : Throwable> fails(noinline f: () -> Unit) = assertThrows(T::class.java, f)
    private val bus = Aa.b_2()
    /**
     * reply starts at 0 rather than null, so the null reply checked in the error test is told
     * apart from no reply at all.
     */
    private var reply: Any? = 0
    private fun call(ch: String, m: String, args: Any?) =
        bus.send(ch, Ia.l_2.a.a(JSONObject().put("method", m).put("args", args))) { reply = Ia.l_2.a.b(it) }
    /**
     * Registers h on channel "m"; calls sent there with call reach it.
     */
    private fun methods(h: Ia.p_2) = Ia.r_2(bus, "m", Ia.m_2.a, null).b(h)
    /**
     * Installs ApiDispatcher kind 5 as the handler on "c" and returns the channel object, whose Z
     * sends a message and passes the answer on.
     */
    private fun messages(h: Ia.b_2) = n9.t_2(bus, "c", Ia.w_2(), null).also { bus.setMessageHandler("c", ApiDispatcher(5, it, h)) }

    @Test fun textInputChannel() {
        ApiDispatcher(bus)
        ((bus.a["flutter/textinput"] as ApiDispatcher).handler as A.p_2).b = Ia.p_2 { c, r -> r.a(c.method + c.arguments) }
        // ApiDispatcher(bus) registers on flutter/textinput an A.p_2, which forwards to whatever
        // sits in b and answers notImplemented while b is empty; the test filled b with an echo of
        // method plus arguments.
        call("flutter/textinput", "TextInput.show", 1)
        assertEquals("[\"TextInput.show1\"]", "$reply")
        // buildEditingState maps its five arguments to the keys in order and passes a -1 composing
        // base through unchanged.
        assertEquals(mapOf("text" to "ab", "selectionBase" to 1, "selectionExtent" to 2, "composingBase" to -1, "composingExtent" to 0),
            ApiDispatcher.buildEditingState("ab", 1, 2, -1, 0))
    }

    @Test fun methodAndMessageChannels() {
        methods { c, r -> r.a(c.arguments as Int * 2) }
        call("m", "twice", 21)
        assertEquals("[42]", "$reply")
        // The reply comes back as [message, 2.5], with 1L still a Long.
        messages { m, r -> r.f(listOf(m, 2.5)) }.Z(listOf(1L, "x")) { reply = it }
        assertEquals(listOf(listOf(1L, "x"), 2.5), reply)
    }

    @Test fun methodAndMessageChannelErrors() {
        methods { _, _ -> error("boom") }
        call("m", "any", null)
        // A throwing method handler replies with an error envelope: "error", the message, null
        // details, then a string starting with the exception. It also logs once under
        // MethodChannel#m.
        assertTrue("$reply".startsWith("[\"error\",\"boom\",null,\"java.lang.IllegalStateException: boom"))
        assertEquals(1, getLogsForTag("MethodChannel#m").size)
        messages { _, _ -> error("bad") }.Z("hi") { reply = it }
        // A throwing message handler replies null and logs once under its channel's tag.
        assertNull(reply)
        assertEquals(1, getLogsForTag("BasicMessageChannel#c").size)
    }

    @Test fun settingsChannel() {
        val ch = SettingsChannelHolder(bus).channel
        assertEquals("flutter/settings" to Ia.l_2.a, ch.a_4 to ch.c)
        val g1 = ConfigGeneration(DisplayMetrics())
        val g2 = ConfigGeneration(null)
        // Each ConfigGeneration takes the next id, whether or not it is given metrics.
        assertEquals(g1.id + 1, g2.id)
        val queue = SettingsChannelHolder.configQueue.b as MutableCollection<Any>
        queue.addAll(listOf(g1, g2))
        // Kind 0 over the config queue removes the generation it holds when f runs, leaving the
        // other in place.
        ApiDispatcher(0, SettingsChannelHolder.configQueue, g1).f(null)
        assertEquals(listOf(g2), queue.toList())
        ApiDispatcher(0, SettingsChannelHolder.configQueue, g2).f(null)
        assertTrue(queue.isEmpty())
        assertEquals(listOf("The queue becomes empty after removing config generation ${g1.id}"), getLogsForTag("SettingsChannel").map { it.msg })
    }

    private val w = Ma.W_2()
    private var id = 100L
    private fun api(kind: Int) = ApiDispatcher(w, kind)
    /**
     * Registers under id a camera with the given lens facing and a sensor rotation of 90.
     */
    private fun info(id: Long, facing: Int) = w.a(object : B.A_2 {
        override fun lensFacing() = facing
        override fun sensorRotation() = 90
    }, id)
    private fun point(id: Long, mode: Long?) = Ma.H_2().apply { a = id; b = mode }
    /**
     * Setting a focus point needs an activity with a display, so a DisplayActivity is set on the
     * delegate first; the created point is read back from w under the fresh id.
     */
    private fun focusPoint(size: Double?) = api(28).run {
        (delegate as Ma.Y_2).a = Robolectric.buildActivity(DisplayActivity::class.java).setup().get()
        setFocusPoint(++id, 0.2, 0.3, size, 1)
        w.f(id) as z.c0_2
    }
    private fun metering(points: List<Ma.H_2>, off: Boolean?) = api(23).startFocusMetering(++id, points, off).let { w.f(id) as z.z_2 }
    private fun fallback(rule: Int) = api(22).setFocusFallback(++id, 2, rule).let { (w.f(id) as Q.c_2).b }

    @Test fun cameraSelector() {
        info(1, 0); info(2, 1); info(3, 1)
        // With facing 1, filterCameras keeps the matching cameras 3 and 2 and drops 1 (facing 0),
        // in the order of the input list.
        api(20).setLensFacing(10, 1)
        assertEquals(listOf(3L, 2L), api(20).filterCameras(10, listOf(3L, 1L, 2L)))
        api(20).setLensFacing(11, null)
        // A null facing filters nothing.
        assertEquals(listOf(1L, 2L), api(20).filterCameras(11, listOf(1L, 2L)))
        w.a(s.m_2("camera2"), 20)
        assertSame(w.f(20), api(20).getCameraInfo(20))
        // Stores under 21 the name taken from the object registered at 20.
        ApiDispatcher(w, null as Activity?).setLensFacing(21, 20)
        assertEquals("camera2", w.f(21))
    }

    @Test fun cameraSelectorErrors() {
        // A facing of -1 throws IllegalStateException. A null name gives IllegalArgumentException,
        // and filtering with an id never set (9) gives NullPointerException.
        fails<IllegalStateException> { api(20).setLensFacing(10, -1) }
        w.a(B.z_2 { null }, 20)
        fails<IllegalArgumentException> { ApiDispatcher(w, null as Activity?).setLensFacing(21, 20) }
        fails<NullPointerException> { api(20).filterCameras(9, listOf<Long>()) }
    }

    @Test fun focusAndMetering() {
        info(1, 1)
        val p = focusPoint(null)
        // On a back camera with rotation 90, inputs 0.2 and 0.3 become 0.30 and 0.80, and a null
        // size gives 0.15.
        assertEquals(listOf(30, 80, 15), listOf(p.x, p.y, p.size).map { Math.round(it * 100) })
        w.a(p, 3)
        val action = metering(listOf(point(101, null), point(3, 1)), true)
        // The focus point took id 101. Its entry with a null mode lands in af, ae and awb, while
        // the entry for id 3 with mode 1 lands in af only. An off value of true gives an
        // autoCancel of 0.
        assertEquals(listOf(listOf(p, p), listOf(p), listOf(p), 0L), listOf(action.af, action.ae, action.awb, action.autoCancel))
        assertEquals(1, fallback(1))
        val (sent, results) = mutableListOf<Any?>() to mutableListOf<Any?>()
        // Captures whatever the callback sends to the Flutter side on this channel.
        bus.setMessageHandler("dev.flutter.pigeon.FocusMeteringResultFlutterApi.create") { m, _ -> sent += Ia.w_2().b(m) }
        val callback = ApiDispatcher(2, ApiDispatcher(bus, w, null).delegate, object : Ma.o_2 {
            override fun a(r: Any?) { results += r }
            override fun d(e: Throwable) { results += e }
        })
        val result = z.A_2(true)
        // Both successes report the same identifier to results, but the Flutter create message is
        // sent only once.
        repeat(2) { callback.onSuccess(result) }
        val failure = Exception()
        // A z.m_2 failure reports null, while any other exception reaches d unchanged.
        callback.g(z.m_2("cancelled"))
        callback.g(failure)
        assertEquals(listOf(listOf(65536L)), sent)
        assertEquals(listOf(65536L, 65536L, null, failure), results)
    }

    @Test fun focusAndMeteringRules() {
        info(1, 0)
        // An explicit size is kept as is.
        assertEquals(0.5f, focusPoint(0.5).size)
        setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        // SDK_INT is restored in finally, even when the assertion fails, so later tests are not
        // left on 29.
        try { assertEquals(0.15f, focusPoint(null).size) } finally { setStaticField(Build.VERSION::class.java, "SDK_INT", 35) }
        // Metering with no points throws, and an off value of null gives an autoCancel of 5000.
        fails<IllegalArgumentException> { metering(listOf(), true) }
        assertEquals(5000L, metering(listOf(point(101, 4)), null).autoCancel)
        // Fallback rules 1 to 4 come back unchanged, and 5 is rejected.
        assertEquals(listOf(1, 2, 3, 4), (1..4).map { fallback(it) })
        fails<IllegalArgumentException> { fallback(5) }
    }

    @Test fun captureRequestOptions() {
        api(21).setCaptureRequestOptions(1, mapOf(0L to true))
        // Option 0 with true becomes the aeLock capture option; a null value leaves the bundle
        // empty, and option 1 is rejected.
        assertEquals(mapOf("camera2.captureRequest.option.android.control.aeLock" to true), (w.f(1) as y.e_2).a.a)
        api(21).setCaptureRequestOptions(2, mapOf(0L to null))
        assertEquals(mapOf<Any, Any>(), (w.f(2) as y.e_2).a.a)
        fails<IllegalArgumentException> { api(21).setCaptureRequestOptions(3, mapOf(1L to true)) }
    }

    private val outs = mutableListOf<K.r_2>()
    /**
     * Kind 10 wraps an A5.L_2 whose b slot collects outputs; other kinds wrap an A.o_2 whose c
     * slot collects them.
     */
    private fun node(kind: Int, targets: Int) = ApiDispatcher(kind, if (kind == 10) A5.L_2(0).apply { b = K.s_2 { outs += it } }
        else A.o_2().apply { c = K.s_2 { outs += it } }, K.q_2(targets))
    private fun binder(d: String) = ApiDispatcher(Binder().apply { attachInterface(null, d) })
    private fun emoji() = ApiDispatcher(0, t9.b_2(), null)

    @Test fun surfaceProcessing() {
        val out = K.r_2()
        node(10, 1).onSuccess(out)
        node(12, 1).onSuccess(out)
        // Both kinds forward a successful output to the collector.
        assertEquals(listOf(out, out), outs)
    }

    @Test fun surfaceProcessingFailures() {
        val cancel = CancellationException()
        node(10, 2).g(cancel)
        node(12, 2).g(Exception())
        node(12, 1).g(cancel)
        val logs = getLogsForTag("SurfaceProcessorNode") + getLogsForTag("DualSurfaceProcessorNode")
        // Kind 10 logs under SurfaceProcessorNode with no throwable for a cancellation. Kind 12
        // logs under DualSurfaceProcessorNode with the target name, 2 giving VIDEO_CAPTURE and 1
        // giving PREVIEW, and attaches the throwable. The "Downstream " prefix is stripped before
        // comparing.
        assertEquals(listOf("VideoCapture failed to provide Surface.", "node failed to provide Surface. Target: VIDEO_CAPTURE",
            "node failed to provide Surface. Target: PREVIEW"), logs.map { it.msg.removePrefix("Downstream ") })
        assertEquals(listOf(null, Exception::class.java, cancel.javaClass), logs.map { it.throwable?.javaClass })
    }

    @Test fun emojiSpans() {
        val e = emoji()
        // No spannable exists until the first span is added.
        assertNull(e.a())
        // Adding over 1..3 returns true, wraps the text in an M0.B_2 and places one span exactly
        // there.
        assertTrue(e.b("a:)", 1, 3, M0.y_2(0)))
        val text = e.a() as M0.B_2
        val span = text.getSpans(0, 3, M0.z_2::class.java).single()
        assertEquals(listOf(0, 1, 3), listOf(span.a.c, text.getSpanStart(span), text.getSpanEnd(span)))
    }

    @Test fun emojiSpanRules() {
        val e = emoji()
        // A value of 4 returns true but adds no span and creates no wrapper.
        assertTrue(e.b("ab", 0, 1, M0.y_2(4)))
        assertNull(e.a())
        val text = SpannableString("abc")
        // Given a Spannable, spans are added to it and a later call reuses the same wrapper, so
        // both spans end up on text.
        e.b(text, 0, 1, M0.y_2(1))
        val wrapper = e.a()
        e.b(text, 1, 2, M0.y_2(0))
        assertSame(wrapper, e.a())
        assertEquals(2, text.getSpans(0, 3, M0.z_2::class.java).size)
    }

    @Test fun flowCollection() = runBlocking {
        val got = mutableListOf<Any?>()
        ApiDispatcher(0, I9.P_2 { it as Int * 10 }, flowOf(1, 2)).collect { got += it }
        assertEquals(listOf(10, 20), got)
        // A suspended upstream suspends the collection, which goes on when the upstream resumes.
        val gate = CompletableDeferred<Unit>()
        // UNDISPATCHED runs the collector until it suspends on gate before launch returns, so the
        // next assertion sees that nothing new was collected.
        val job = launch(start = CoroutineStart.UNDISPATCHED) {
            ApiDispatcher(0, I9.P_2 { it }, flow { gate.await(); emit(3) }).collect { got += it }
        }
        assertEquals(listOf(10, 20), got)
        gate.complete(Unit); job.join()
        assertEquals(listOf(10, 20, 3), got)
    }

    @Test fun messengerIpc() {
        // The interface descriptor decides the wrapper: IMessenger gives an android.os.Messenger
        // handler, and IMessengerCompat gives a J6.g_2 delegate.
        assertTrue(binder("android.os.IMessenger").handler is android.os.Messenger)
        assertTrue(binder("com.google.android.gms.iid.IMessengerCompat").delegate is J6.g_2)
        val binding = A.p_2(null, 0)
        // The new dispatcher is stored inside the binding's b.
        assertSame(ApiDispatcher(ya.r_2(), binding), (binding.b as za.e_2).a)
        val pending = I7.d()
        val source = TaskCompletionSource<Any>()
        pending.e += source
        // Completion removes the source from the pending set.
        ApiDispatcher(0, source, pending).onComplete(source.task)
        assertTrue(pending.e.isEmpty())
    }

    @Test fun messengerIpcRules() {
        // An unknown descriptor throws RemoteException after logging it.
        fails<android.os.RemoteException> { binder("x") }
        assertEquals("Invalid interface descriptor: x", getLogsForTag("MessengerIpcClient")[0].msg)
        val sender = J6.b_2()
        val resend = ApiDispatcher(0, Bundle(), sender)
        val plain = forResult(Bundle())
        // A result without "google.messenger" comes back as the same task.
        assertSame(plain, resend.then(plain))
        // A result with "google.messenger" makes the dispatcher resend its bundle through sender.
        // It returns a task failing with MISSING_INSTANCEID_SERVICE.
        val retried = resend.then(forResult(Bundle().apply { putString("google.messenger", "") })) as Task<*>
        assertEquals(listOf(resend.delegate), sender.a)
        assertEquals("MISSING_INSTANCEID_SERVICE", retried.exception?.message)
    }
}
