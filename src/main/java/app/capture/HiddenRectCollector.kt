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
            val rects = JSONArray(value ?: "[]")
            val base = payload.element.bounds
            val d = handler.density
            for (i in 0 until rects.length()) {
                val item = rects.getJSONObject(i)
                val r = item.getJSONArray("rect")
                val left = base.left + r.getDouble(0).toFloat() * d
                val top = base.top + r.getDouble(1).toFloat() * d
                val bounds = Bounds(left, top, left + r.getDouble(2).toFloat() * d, top + r.getDouble(3).toFloat() * d)
                children.add(PointerPayload(item.optString("id"), "hidden", ViewKind.HIDDEN, RenderType.VIEW, bounds))
            }
        } catch (e: JSONException) {
            // A reply that is not the expected list adds nothing.
        } finally {
            flag.finish()
        }
    }
}
