/*
 * A Runnable that, when kind is 1, runs every registered action with its context; any other kind
 * throws IllegalArgumentException at run. actions is a shared copy-on-write list, so registering
 * during a run does not disturb the loop, which sees the list as it was when the loop began.
 */
package startup

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

/** A deferred start for [context]; kind 1 runs the registered start [actions]. */
class DelayedStart(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        require(kind == 1) { "Unknown kind: $kind" }
        for (action in actions) action(context)
    }

    companion object {
        @JvmField
        val actions = CopyOnWriteArrayList<(Context) -> Unit>()
    }
}
