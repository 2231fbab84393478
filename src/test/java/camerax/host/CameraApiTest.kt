package camerax.host

import android.app.Activity
import android.os.Build
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

/** Robolectric's activities have no display of their own; this one shows the default display. */
class DisplayActivity : Activity() {
    override fun getDisplay(): android.view.Display = org.robolectric.shadows.ShadowDisplay.getDefaultDisplay()
}

@RunWith(RobolectricTestRunner::class)
class CameraApiTest {
    private val w = Ma.W_2()
    private fun info(id: Long, facing: Int) = object : B.A_2 {
        override fun lensFacing() = facing
        override fun sensorRotation() = 90
    }.also { w.a(it, id) }
    private fun point(id: Long, mode: Long?) = Ma.H_2().apply { a = id; b = mode }
    private var id = 100L
    private fun focusPoint(size: Double?) = ApiDispatcher(w, 28).run {
        (delegate as Ma.Y_2).a = Robolectric.buildActivity(DisplayActivity::class.java).setup().get()
        setFocusPoint(++id, 0.2, 0.3, size, 1)
        w.f(id) as z.c0_2
    }
    private fun metering(points: List<Ma.H_2>, off: Boolean?) = ApiDispatcher(w, 23).startFocusMetering(++id, points, off).let { w.f(id) as z.z_2 }
    private fun fallback(rule: Int) = ApiDispatcher(w, 22).setFocusFallback(++id, 2, rule).let { (w.f(id) as Q.c_2).b }

    @Test fun cameraSelector() {
        val infos = listOf(info(1, 0), info(2, 1), info(3, 1))
        ApiDispatcher(w, 20).setLensFacing(10, 1)
        assertEquals(listOf(3L, 2L), ApiDispatcher(w, 20).filterCameras(10, listOf(3L, 1L, 2L)))
        val control = s.m_2("camera2")
        w.a(control, 20)
        assertSame(control, ApiDispatcher(w, 20).getCameraInfo(20))
        ApiDispatcher(w, null as Activity?).setLensFacing(21, 20)
        assertEquals("camera2", w.f(21))
        ApiDispatcher(w, 20).setLensFacing(11, null)
        assertEquals(listOf(1L, 2L), ApiDispatcher(w, 20).filterCameras(11, listOf(1L, 2L)))
    }

    @Test fun cameraSelectorErrors() {
        assertThrows(IllegalStateException::class.java) { ApiDispatcher(w, 20).setLensFacing(10, -1) }
        w.a(object : B.z_2 { override fun a() = this }, 20)
        assertThrows(IllegalArgumentException::class.java) { ApiDispatcher(w, null as Activity?).setLensFacing(21, 20) }
        assertThrows(NullPointerException::class.java) { ApiDispatcher(w, 20).filterCameras(99, listOf<Long>()) }
    }

    @Test fun focusAndMetering() {
        info(1, 1)
        val p = focusPoint(null)
        assertEquals(listOf(0.3f, 0.8f, 0.15f), listOf(p.x, p.y, p.size).map { Math.round(it * 100) / 100f })
        w.a(p, 3)
        val action = metering(listOf(point(101, null), point(3, 1)), true)
        assertEquals(listOf(listOf(p, p), listOf(p), listOf(p), 0L), listOf(action.af, action.ae, action.awb, action.autoCancel))
        assertEquals(1, fallback(1))
        val results = mutableListOf<Any?>()
        val sent = mutableListOf<Any?>()
        val messenger = Aa.b_2()
        messenger.setMessageHandler("dev.flutter.pigeon.FocusMeteringResultFlutterApi.create") { m, r -> sent.add(Ia.w_2().b(m)); r.a(null) }
        val callback = ApiDispatcher(2, ApiDispatcher(messenger, w, null).delegate, object : Ma.o_2 {
            override fun a(result: Any?) { results.add(result) }
            override fun d(error: Throwable) { results.add(error) }
        })
        val result = z.A_2(true)
        repeat(2) { callback.onSuccess(result) }
        assertEquals(listOf(listOf(65536L)), sent)
        assertEquals(listOf(65536L, 65536L), results)
        val failure = RuntimeException()
        callback.g(z.m_2("cancelled"))
        callback.g(failure)
        assertEquals(listOf(null, failure), results.drop(2))
    }

    @Test fun focusAndMeteringRules() {
        info(1, 0)
        assertEquals(0.5f, focusPoint(0.5).size)
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        try { assertEquals(29, Build.VERSION.SDK_INT); assertEquals(0.15f, focusPoint(null).size) } finally { ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35) }
        assertThrows(IllegalArgumentException::class.java) { metering(listOf(), true) }
        assertEquals(5000L, metering(listOf(point(101, 4)), null).autoCancel)
        assertEquals(listOf(1, 2, 3, 4), (1..4).map { fallback(it) })
        val e = assertThrows(IllegalArgumentException::class.java) { fallback(5) }
        assertEquals("Specified fallback rule null unrecognized.", e.message)
    }

    @Test fun captureRequestOptions() {
        val key = "camera2.captureRequest.option.android.control.aeLock"
        val api = ApiDispatcher(w, 21)
        api.setCaptureRequestOptions(1, mapOf(0L to true))
        assertEquals(mapOf(key to true), (w.f(1) as y.e_2).a.a)
        api.setCaptureRequestOptions(2, mapOf(0L to null))
        assertEquals(mapOf<Any, Any>(), (w.f(2) as y.e_2).a.a)
        assertThrows(IllegalArgumentException::class.java) { api.setCaptureRequestOptions(3, mapOf(1L to true)) }
    }
}
