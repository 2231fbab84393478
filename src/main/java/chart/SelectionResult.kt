package chart

import org.json.JSONObject

/** A chart selection: [content] is one node as JSON (see NodeConverter). */
class SelectionResult(val content: JSONObject)
