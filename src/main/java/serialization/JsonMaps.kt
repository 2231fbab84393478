/*
 * Parses a JSON object string and copies each top-level entry into a map, turning JSONObject.NULL
 * into null. Nested objects and arrays stay as JSONObject and JSONArray, and existing keys are
 * overwritten.
 */
package serialization

import org.json.JSONObject

/** JSON to maps. */
object JsonMaps {
    /** Puts each entry of the JSON object into target (JSON null as null); throws JSONException on bad JSON. */
    @JvmStatic
    fun deserializeAndFillMap(json: String, target: MutableMap<String, Any?>) {
        val obj = JSONObject(json)
        for (key in obj.keys()) target[key] = obj.get(key).takeUnless { it == JSONObject.NULL }
    }
}
