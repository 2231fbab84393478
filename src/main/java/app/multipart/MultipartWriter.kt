/*
 * Streams a multipart/form-data body straight to an OutputStream. Every header line is encoded as
 * UTF-8, and names pass through the private quote helper.
 */
package app.multipart

import java.io.OutputStream

/** Writes multipart/form-data bodies. */
object MultipartWriter {
    /**
     * Writes each [FormField] or [FilePart] between [boundary] lines, then the closing boundary.
     * A missing file throws FileNotFoundException; another part type IllegalArgumentException.
     */
    @JvmStatic
    fun writeParts(out: OutputStream, parts: List<*>, boundary: String) {
        fun text(s: String) = out.write(s.toByteArray(Charsets.UTF_8))
        for (part in parts) {
            text("--$boundary\r\n")
            when (part) {
                is FormField -> {
                    // Field values are written as given; only the name passes through quote.
                    text("Content-Disposition: form-data; name=\"${quote(part.name)}\"\r\n\r\n${part.value}")
                }
                is FilePart -> {
                    // The file is opened before its headers are written, so a missing file throws
                    // before this part writes anything past its boundary line.
                    val input = part.file.inputStream()
                    text("Content-Disposition: form-data; name=\"${quote(part.name)}\"; " +
                        "filename=\"${quote(part.file.name)}\"\r\n")
                    text("Content-Type: ${part.contentType ?: "application/octet-stream"}\r\n\r\n")
                    // use closes the file stream even if copying fails; out itself stays open for
                    // the caller.
                    input.use { it.copyTo(out) }
                }
                else -> throw IllegalArgumentException("Unknown part: $part")
            }
            text("\r\n")
        }
        text("--$boundary--\r\n")
    }

    /** Percent-encodes quotes and line breaks in a name. */
    private fun quote(s: String) = s.replace("\"", "%22").replace("\r", "%0D").replace("\n", "%0A")
}
