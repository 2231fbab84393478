package camerax.host

import android.util.DisplayMetrics
import java.util.concurrent.ConcurrentLinkedQueue
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ChannelsTest {
    private val messenger = Aa.b_2()
    private var reply: Any? = "none"
    private fun call(ch: String, method: String, args: Any?) =
        messenger.send(ch, Ia.l_2.a.a(JSONObject().put("method", method).put("args", args))) { reply = Ia.l_2.a.b(it) }
    private fun methodChannel(h: Ia.p_2) = Ia.r_2(messenger, "m", Ia.m_2.a, null).b(h)
    private fun messageChannel(h: Ia.b_2) = n9.t_2(messenger, "c", Ia.w_2(), null).also { messenger.setMessageHandler("c", ApiDispatcher(5, it, h)) }

    @Test fun textInputChannel() {
        assertEquals("flutter/textinput", (ApiDispatcher(messenger).handler as Ia.r_2).b)
        ((messenger.a["flutter/textinput"] as ApiDispatcher).handler as A.p_2).b = Ia.p_2 { c, r -> r.a(c.method + c.arguments) }
        call("flutter/textinput", "TextInput.show", 1)
        assertEquals("[\"TextInput.show1\"]", reply.toString())
        assertEquals(mapOf("text" to "ab", "selectionBase" to 1, "selectionExtent" to 2, "composingBase" to -1, "composingExtent" to -1),
            ApiDispatcher.buildEditingState("ab", 1, 2, -1, -1))
    }

    @Test fun methodAndMessageChannels() {
        methodChannel { c, r -> r.a((c.arguments as Int) * 2) }
        call("m", "twice", 21)
        assertEquals("[42]", reply.toString())
        messageChannel { m, r -> r.f(listOf(m, 2.5)) }.Z(listOf(1L, "x")) { reply = it }
        assertEquals(listOf(listOf(1L, "x"), 2.5), reply)
    }

    @Test fun methodAndMessageChannelErrors() {
        methodChannel { _, _ -> throw IllegalStateException("boom") }
        call("m", "any", null)
        val error = reply as org.json.JSONArray
        assertEquals(listOf("error", "boom", JSONObject.NULL), (0..2).map { error.get(it) })
        assertTrue(error.getString(3).contains("boom"))
        assertEquals(1, ShadowLog.getLogsForTag("MethodChannel#m").size)
        assertThrows(IllegalArgumentException::class.java) { messenger.send("m", Ia.l_2.a.a("no call"), null) }
        messageChannel { _, _ -> throw IllegalStateException("bad") }.Z("hi") { reply = it }
        assertNull(reply)
        assertEquals("Failed to handle message", ShadowLog.getLogsForTag("BasicMessageChannel#c")[0].msg)
    }

    @Test fun settingsChannel() {
        val channel = SettingsChannelHolder(messenger).channel
        assertEquals("flutter/settings" to Ia.l_2.a, channel.a_4 to channel.c)
        val g1 = ConfigGeneration(DisplayMetrics())
        val g2 = ConfigGeneration(null)
        assertEquals(Int.MIN_VALUE to Int.MIN_VALUE + 1, g1.id to g2.id)
        val queue = SettingsChannelHolder.codec.b as ConcurrentLinkedQueue<Any>
        queue.addAll(listOf(g1, g2))
        ApiDispatcher(0, SettingsChannelHolder.codec, g1).f(null)
        assertEquals(listOf(g2), queue.toList())
        assertTrue(ShadowLog.getLogsForTag("SettingsChannel")[0].msg.endsWith("generation ${g1.id}"))
        ApiDispatcher(0, SettingsChannelHolder.codec, g2).f(null)
        assertTrue(queue.isEmpty())
        assertEquals(1, ShadowLog.getLogsForTag("SettingsChannel").size)
    }
}
