/*
 * Builds a node tree from JSON recursively, one node per object, with children kept in array
 * order.
 */
package convert

import model.Bounds
import model.PointerPayload
import model.RenderType
import model.ViewKind
import org.json.JSONObject

object NodeConverter {
    /** Reads `{id, type, rect:[left, top, right, bottom], children:[…]}`; ids get [idPrefix]. */
    @JvmStatic
    fun toNode(content: JSONObject, idPrefix: String): PointerPayload {
        val rect = content.optJSONArray("rect")
        // A missing rect or entry gives 0; for example, rect [1, 2] yields bounds 1, 2, 0, 0.
        fun edge(i: Int) = rect?.optDouble(i, 0.0)?.toFloat() ?: 0f
        val kids = content.optJSONArray("children")
        val children = ArrayList<PointerPayload>()
        // A child that is not an object throws JSONException, failing the whole conversion.
        for (i in 0 until (kids?.length() ?: 0)) children.add(toNode(kids!!.getJSONObject(i), idPrefix))
        // With no id the node's id is null; id "a" with prefix "p:" gives "p:a".
        val id = if (content.has("id")) idPrefix + content.getString("id") else null
        // type defaults to "view", and the kind and render type are always VIEW.
        return PointerPayload(id, content.optString("type", "view"), ViewKind.VIEW, RenderType.VIEW,
            Bounds(edge(0), edge(1), edge(2), edge(3)), children = children)
    }
}
