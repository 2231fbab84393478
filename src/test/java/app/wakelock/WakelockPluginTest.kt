/*
 * Drives WakelockPlugin over the in-process messenger Aa.b_2, which calls a channel's handler
 * inline and replies null when none is set. toggle sends [[enable]] on WakelockApiSetup.CHANNEL
 * and reads the first element of the decoded reply. flagOn reads FLAG_KEEP_SCREEN_ON from the
 * activity window. The tests walk the plugin through attach, detach for config changes, reattach
 * and engine detach, checking the reply at each stage.
 */
package app.wakelock

import android.app.Activity
import android.view.WindowManager.LayoutParams
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import s.o0_2

@RunWith(RobolectricTestRunner::class)
class WakelockPluginTest {
    class CountingActivity : Activity() {
        var changes = 0
        /**
         * Counting attribute changes shows whether a repeated enable touches the window again.
         */
        override fun onWindowAttributesChanged(params: LayoutParams) { changes++; super.onWindowAttributesChanged(params) }
    }

    private val messenger = Aa.b_2()
    private val codec = Ia.w_2()
    private val engine = Ea.a_2(messenger)
    private val plugin = WakelockPlugin().apply { onAttachedToEngine(engine) }
    private val activity = Robolectric.buildActivity(CountingActivity::class.java).setup().get()
    private fun flagOn() = activity.window.attributes.flags and LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    /** Sends a toggle as the Flutter side does; gives "ok", the error's class, or null with no handler. */
    private fun toggle(enable: Boolean?): Any? {
        var answer: Any? = null
        // A missing handler gives a null reply and so a null answer. A null first element, the
        // success case, becomes "ok".
        messenger.send(WakelockApiSetup.CHANNEL, codec.a(listOf(listOf(enable)))) { answer = (codec.b(it) as List<*>?)?.let { it[0] ?: "ok" } }
        return answer
    }

    @Test
    fun toggleMessageKeepsScreenOn() {
        plugin.onAttachedToActivity(o0_2(activity))
        assertEquals(listOf("ok", true, "ok", false), listOf(toggle(true), flagOn(), toggle(false), flagOn()))
    }

    @Test
    fun toggleBranches() {
        // Before any activity is attached, the toggle fails with NoActivityException.
        assertEquals("NoActivityException", toggle(true))
        plugin.onAttachedToActivity(o0_2(activity))
        val before = activity.changes
        toggle(true); toggle(true)
        // Two enables change the window attributes only once, and a null enable gives a
        // NullPointerException reply.
        assertEquals(listOf(before + 1, "NullPointerException"), listOf(activity.changes, toggle(null)))
        plugin.onDetachedFromActivityForConfigChanges()
        assertEquals("NoActivityException", toggle(false))
        plugin.onReattachedToActivityForConfigChanges(o0_2(activity))
        plugin.onDetachedFromEngine(engine)
        // After engine detach the channel has no handler, so the reply is null and the flag set
        // earlier stays on.
        assertEquals(listOf(null, true), listOf(toggle(false), flagOn()))
    }
}
