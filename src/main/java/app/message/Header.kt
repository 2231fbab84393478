package app.message

/** One HTTP header. */
data class Header(val name: String, val value: String)
