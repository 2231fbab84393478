/*
 * Checks that OrientationListener turns a configuration change into a value on the shared
 * PointerInfo and delivers it to the callback at once on the calling thread. Values equal to the
 * one already held are skipped, and seen records the exact delivery order.
 */
package app.orientation

import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.os.Handler
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrientationListenerTest {
    private val seen = ArrayList<Int>()
    private val handler = Handler(Looper.getMainLooper())
    private val info = PointerInfo(handler, 1) { seen += it }
    private val listener = OrientationListener(info)

    private fun change(orientation: Int) = listener.onConfigurationChanged(Configuration().apply { this.orientation = orientation })

    @Test
    fun onConfigurationChangedRunsTheUpdateOnceAtOnce() {
        // This update is queued before the change, yet once the looper drains, seen still holds
        // only the single delivery.
        handler.post(info.orientationUpdate)
        change(ORIENTATION_LANDSCAPE)
        assertEquals(listOf(2), seen)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(2), seen)
        assertEquals(2, info.orientation)
    }

    @Test
    fun onConfigurationChangedMapsAndSkipsSameValue() {
        // Starting from 1, none of portrait, undefined or 3 adds to seen. After landscape has
        // given 2, a later 3 gives 1.
        for (o in intArrayOf(Configuration.ORIENTATION_PORTRAIT, Configuration.ORIENTATION_UNDEFINED, 3)) change(o)
        change(ORIENTATION_LANDSCAPE)
        change(ORIENTATION_LANDSCAPE)
        change(3)
        assertEquals(listOf(2, 1), seen)
        assertEquals(1, info.pendingOrientation)
    }
}
