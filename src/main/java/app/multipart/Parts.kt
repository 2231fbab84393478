package app.multipart

import java.io.File

/** A text field of a multipart form. */
class FormField(val name: String, val value: String)

/** A file uploaded in a multipart form; [contentType] defaults to application/octet-stream. */
class FilePart(val name: String, val file: File, val contentType: String? = null)
