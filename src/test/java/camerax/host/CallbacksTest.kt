package camerax.host

import android.os.Binder
import android.os.Bundle
import android.os.Messenger
import android.os.RemoteException
import android.text.SpannableString
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.CancellationException
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CallbacksTest {
    private val outputs = mutableListOf<K.r_2>()
    private fun node(kind: Int, targets: Int) = ApiDispatcher(kind, if (kind == 10) A5.L_2(0).apply { b = K.s_2 { outputs.add(it) } }
        else A.o_2().apply { c = K.s_2 { outputs.add(it) } }, K.q_2(targets))
    private fun binder(descriptor: String) = ApiDispatcher(Binder().apply { attachInterface(null, descriptor) })

    @Test fun surfaceProcessing() {
        val out = K.r_2()
        node(10, 1).onSuccess(out)
        node(12, 1).onSuccess(out)
        assertEquals(listOf(out, out), outputs)
    }

    @Test fun surfaceProcessingFailures() {
        val cancel = CancellationException()
        node(10, 2).g(cancel)
        node(12, 2).g(IllegalStateException())
        node(12, 1).g(cancel)
        val logs = ShadowLog.getLogsForTag("SurfaceProcessorNode") + ShadowLog.getLogsForTag("DualSurfaceProcessorNode")
        assertEquals(listOf("Downstream VideoCapture failed to provide Surface.", "Downstream node failed to provide Surface. Target: VIDEO_CAPTURE",
            "Downstream node failed to provide Surface. Target: PREVIEW"), logs.map { it.msg })
        assertEquals(listOf(null, IllegalStateException::class.java, CancellationException::class.java), logs.map { it.throwable?.javaClass })
    }

    @Test fun emojiSpans() {
        val emoji = ApiDispatcher(0, t9.b_2(), null)
        assertNull(emoji.a())
        val meta = M0.y_2(0)
        assertTrue(emoji.b("a:)", 1, 3, meta))
        val text = emoji.a() as M0.B_2
        val span = text.getSpans(0, 3, M0.z_2::class.java).single()
        assertEquals(listOf(meta, 1, 3), listOf(span.a, text.getSpanStart(span), text.getSpanEnd(span)))
    }

    @Test fun emojiSpanRules() {
        val emoji = ApiDispatcher(0, t9.b_2(), null)
        assertTrue(emoji.b("ab", 0, 1, M0.y_2(4)))
        assertNull(emoji.a())
        val text = SpannableString("abc")
        emoji.b(text, 0, 1, M0.y_2(1))
        val wrapper = emoji.a()
        emoji.b(text, 1, 2, M0.y_2(0))
        assertSame(wrapper, emoji.a())
        assertEquals(2, text.getSpans(0, 3, M0.z_2::class.java).size)
    }

    @Test fun flowCollection() {
        val got = mutableListOf<Any?>()
        val upstream = Rb.d { c, k -> listOf(1, 2).forEach { c.a(it, k) }; "done" }
        val flow = ApiDispatcher(0, I9.P_2 { (it as Int) * 10 }, upstream)
        assertSame(sb.l_2.a, flow.G({ v, _ -> got.add(v) }, null))
        assertEquals(listOf(10, 20), got)
        val suspended = ApiDispatcher(0, I9.P_2 { it }, Rb.d { _, _ -> xb.a_2.COROUTINE_SUSPENDED })
        assertSame(xb.a_2.COROUTINE_SUSPENDED, suspended.G({ _, _ -> null }, null))
    }

    @Test fun messengerIpc() {
        assertTrue(binder("android.os.IMessenger").handler is Messenger)
        assertTrue(binder("com.google.android.gms.iid.IMessengerCompat").delegate is J6.g_2)
        val binding = A.p_2(null, 0)
        val bound = ApiDispatcher(ya.r_2(), binding)
        assertSame(bound, (binding.b as za.e_2).a)
        val registry = I7.d()
        val source = TaskCompletionSource<Any>()
        registry.e.add(source)
        ApiDispatcher(0, source, registry).onComplete(source.task)
        assertTrue(registry.e.isEmpty())
    }

    @Test fun messengerIpcRules() {
        assertThrows(RemoteException::class.java) { binder("other") }
        assertEquals("Invalid interface descriptor: other", ShadowLog.getLogsForTag("MessengerIpcClient")[0].msg)
        val sender = J6.b_2()
        val request = Bundle()
        val resend = ApiDispatcher(0, request, sender)
        val plain = Tasks.forResult(Bundle())
        assertSame(plain, resend.then(plain))
        val failed = Tasks.forException<Bundle>(Exception())
        assertSame(failed, resend.then(failed))
        assertTrue(sender.a.isEmpty())
        val retried = resend.then(Tasks.forResult(Bundle().apply { putString("google.messenger", "") })) as com.google.android.gms.tasks.Task<*>
        assertEquals(listOf(request), sender.a)
        assertEquals("MISSING_INSTANCEID_SERVICE", retried.exception?.message)
    }
}
