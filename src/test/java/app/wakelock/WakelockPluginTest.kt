package app.wakelock

import android.app.Activity
import android.view.WindowManager
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import s.o0_2
import unnamed.WakelockApiSetup

@RunWith(RobolectricTestRunner::class)
class WakelockPluginTest {
    /** Counts window attribute changes. */
    class CountingActivity : Activity() {
        var changes = 0
        override fun onWindowAttributesChanged(params: WindowManager.LayoutParams) {
            changes++
            super.onWindowAttributesChanged(params)
        }
    }

    private val codec = StandardMessageCodec.INSTANCE
    private val messenger = BinaryMessenger()
    private val engine = Ea.a_2(messenger)
    private val plugin = WakelockPlugin().apply { onAttachedToEngine(engine) }
    private val activity = Robolectric.buildActivity(CountingActivity::class.java).setup().get()

    private fun flagOn() = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    /** Sends a toggle as the Flutter side does and returns the decoded reply. */
    private fun toggle(enable: Boolean?): Any? {
        var answer: Any? = "no reply"
        messenger.send(WakelockApiSetup.CHANNEL, codec.encodeMessage(listOf(listOf(enable)))) { answer = codec.decodeMessage(it) }
        return answer
    }

    @Test
    fun toggleMessageKeepsScreenOn() {
        plugin.onAttachedToActivity(o0_2(activity))
        assertEquals(listOf(null), toggle(true))
        assertTrue(flagOn())
        assertEquals(listOf(null), toggle(false))
        assertFalse(flagOn())
    }

    @Test
    fun toggleBranches() {
        assertEquals("NoActivityException", (toggle(true) as List<*>)[0])
        plugin.onAttachedToActivity(o0_2(activity))
        val before = activity.changes
        toggle(true)
        toggle(true)
        assertEquals(before + 1, activity.changes)
        assertEquals("NullPointerException", (toggle(null) as List<*>)[0])
        plugin.onDetachedFromActivityForConfigChanges()
        assertEquals("NoActivityException", (toggle(false) as List<*>)[0])
        plugin.onReattachedToActivityForConfigChanges(o0_2(activity))
        plugin.onDetachedFromEngine(engine)
        assertNull(toggle(false))
        assertTrue(flagOn())
    }
}
