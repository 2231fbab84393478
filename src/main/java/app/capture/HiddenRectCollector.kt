/*
 * Page-reply callback for a WebView capture. Each entry of the JSON reply becomes a HIDDEN child
 * node placed relative to the WebView node's bounds. The capture flag is finished whatever the
 * reply contains.
 */
package app.capture

import android.webkit.ValueCallback
import flags.ViewFlag
import kotlin.jvm.internal.Ref
import model.Bounds
import model.PointerPayload
import model.RenderType
import model.ViewKind
import org.json.JSONArray
import org.json.JSONException

/**
 * Turns the page's reply `[{id, rect:[left, top, width, height]}]` (CSS pixels) into one HIDDEN
 * child node per rect, scaled by the system density and placed inside the WebView's node.
 */
class HiddenRectCollector(
    private val children: ArrayList<PointerPayload>,
    private val handler: WebViewHandler,
    private val payload: Ref.ObjectRef<PointerPayload>,
    private val flag: ViewFlag,
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        try {
            // A null reply is treated as an empty list.
            val rects = JSONArray(value ?: "[]")
            // The WebView node is read when the reply arrives, not when the callback was created.
            val base = payload.element.bounds
            val density = handler.density
            for (i in 0 until rects.length()) {
                val item = rects.getJSONObject(i)
                val rect = item.getJSONArray("rect")
                // Example: base (100, 50), density 2, rect [10, 20, 30, 40] give left 120, top 90,
                // right 180, bottom 170.
                val left = base.left + rect.getDouble(0).toFloat() * density
                val top = base.top + rect.getDouble(1).toFloat() * density
                val bounds = Bounds(left, top, left + rect.getDouble(2).toFloat() * density, top + rect.getDouble(3).toFloat() * density)
                // A missing id becomes the empty string through optString.
                children.add(PointerPayload(item.optString("id"), "hidden", ViewKind.HIDDEN, RenderType.VIEW, bounds))
            }
        } catch (e: JSONException) {
            // A reply that is not the expected list adds nothing.
        } finally {
            // Runs even when a malformed entry stops the loop. Entries added before that point are
            // kept.
            flag.finish()
        }
    }
}
