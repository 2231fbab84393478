/*
 * Stores header pairs as ISO-8859-1 bytes and decodes a value only when it is looked up, using the
 * spec of a HeaderEntry key. HeaderEntry lowercases its name and checks it against HeaderName's
 * allowed characters. get lowercases each stored name the same way before comparing, so key case
 * never affects a match.
 */
package headers

import java.util.BitSet
import java.util.Locale

/** Header name/value pairs kept as bytes; a value is read with its key's spec. */
class HeaderBlock(vararg entries: Pair<String, String>) {
    private val names = entries.map { it.first.toByteArray(Charsets.ISO_8859_1) }
    private val values = entries.map { it.second.toByteArray(Charsets.ISO_8859_1) }

    val size: Int get() = names.size

    fun nameAt(i: Int): ByteArray = names[i]

    /** The last value stored under [key]'s name, decoded with its spec; null when absent. */
    fun get(key: HeaderEntry): Any? {
        // Scans from the end so that a repeated name returns its last value; e.g. pairs ("A","1")
        // and ("a","2") give "2" for key "a".
        for (i in names.indices.reversed()) {
            if (String(names[i], Charsets.ISO_8859_1).lowercase(Locale.ROOT) == key.name) return key.spec.decode(values[i])
        }
        return null
    }

    companion object {
        /**
         * US-ASCII decoding turns bytes above 127 into the replacement character.
         */
        @JvmField
        val stringSpec = ValueSpec { String(it, Charsets.US_ASCII) }
    }
}

/** Decodes a header value. */
fun interface ValueSpec {
    fun decode(bytes: ByteArray): Any?
}

/** A header key: its lowercase name and value spec. */
class HeaderEntry(name: String, @JvmField val spec: ValueSpec) {
    /**
     * Locale.ROOT makes the lowercasing the same on every device, whatever its default locale.
     */
    @JvmField val name = name.lowercase(Locale.ROOT)

    init {
        // The check runs on the lowercased name, so uppercase letters pass but a space or a colon
        // throws IllegalArgumentException.
        require(this.name.all { HeaderName.validChars.get(it.code) }) { "Invalid character in header name: $name" }
    }
}

object HeaderName {
    /** Characters allowed in a lowercase header name. */
    @JvmField
    val validChars = BitSet(128).apply {
        set('0'.code, '9'.code + 1)
        set('a'.code, 'z'.code + 1)
        "-_.".forEach { set(it.code) }
    }
}
