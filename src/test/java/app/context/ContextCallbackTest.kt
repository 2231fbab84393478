/*
 * Checks that a ContextCallback built from a plain TextView's context, here the Robolectric
 * application, is an empty list.
 */
package app.context

import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContextCallbackTest {
    @Test
    fun returnsEmptyListForAViewsContext() {
        val view = TextView(RuntimeEnvironment.getApplication())
        assertTrue(ContextCallback(view.context).isEmpty())
    }
}
