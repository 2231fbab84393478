/*
 * A contract for a bridge that names the view classes it handles and fetches a view's content over
 * a channel kept per messenger. The content comes back through reply, possibly as null, rather
 * than as a return value.
 */
package registry

import android.view.View
import bridges.BridgeInterface
import org.json.JSONArray

/** A bridge that lists its view classes and answers content requests over one channel per messenger. */
interface ViewBridgeRegistry : BridgeInterface {
    fun getViewClasses(): Collection<Class<*>>

    /** Channel per binary messenger. */
    val channels: Map<Any, Any>

    /** Asks over [channel] for the content of [view]; [reply] gets a JSON array of nodes, or null. */
    fun requestContent(channel: Any, view: View, reply: (JSONArray?) -> Unit)
}
