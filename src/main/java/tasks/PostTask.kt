/*
 * A Runnable that, for kind 4, asks the registry for the view's content over the handle channel.
 * When the reply arrives, it stops the timer and then passes the JSON, possibly null, to onResult,
 * so the timer measures from its creation to the reply. Other kinds throw when run.
 */
package tasks

import android.view.View
import org.json.JSONArray
import registry.ViewBridgeRegistry
import timing.TimingSample

/** A bridge request run on the main looper; kind 4 asks for a platform view's content. */
class PostTask(
    private val handle: Any,
    private val onResult: (JSONArray?) -> Any?,
    private val registry: ViewBridgeRegistry,
    private val timer: TimingSample,
    private val view: View,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            4 -> registry.requestContent(handle, view) { timer.stop(); onResult(it) }
            else -> throw IllegalStateException("Unknown kind: $kind")
        }
    }
}
