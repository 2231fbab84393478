/*
 * A function object that writes a held source to a given OutputStream. The kind picks how the
 * source is cast and written, and an unknown kind throws.
 */
package app.io

import java.io.ByteArrayOutputStream
import java.io.OutputStream

/** Writes [source] to a stream: kind 1 a ByteArray, kind 2 a ByteArrayOutputStream's contents. */
class StreamWriter(private val source: Any, private val kind: Int) : (OutputStream) -> Unit {
    override fun invoke(out: OutputStream) {
        when (kind) {
            1 -> out.write(source as ByteArray)
            2 -> (source as ByteArrayOutputStream).writeTo(out)
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
