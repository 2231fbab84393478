package providers

/** A media format, identified by its MIME type. */
data class Provider(val mimeType: String)
