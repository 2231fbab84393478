package app.message

/** One query pair; the client encodes it. */
data class QueryParam(val name: String, val value: String)
