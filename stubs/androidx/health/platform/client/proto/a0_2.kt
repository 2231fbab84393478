// Stand-in for protobuf-lite's message base as bundled in AndroidX Health Connect (androidx.health.platform.client.proto.a0_2): numbered fields in the protobuf wire format.
package androidx.health.platform.client.proto

import java.io.ByteArrayOutputStream

/** A message of varint fields (kept as Long) and string fields (kept as a List, so they may repeat). */
abstract class a0_2 {
    private val fields = sortedMapOf<Int, Any>()

    /** Sets field [n]: a Boolean or number as a varint, a String or list of strings as strings; null clears it. */
    fun put(n: Int, v: Any?): a0_2 {
        if (v == null) fields.remove(n) else fields[n] = when (v) {
            is String -> listOf(v)
            is List<*> -> v.map { it as String }
            is Boolean -> if (v) 1L else 0L
            else -> (v as Number).toLong()
        }
        return this
    }

    protected fun long(n: Int) = fields[n] as Long? ?: 0L

    @Suppress("UNCHECKED_CAST")
    protected fun strings(n: Int) = fields[n] as List<String>? ?: emptyList()

    protected fun string(n: Int) = strings(n).lastOrNull()

    fun toByteArray(): ByteArray {
        val out = ByteArrayOutputStream()
        for ((n, v) in fields) {
            if (v is Long) {
                varint(out, n.toLong() shl 3)
                varint(out, v)
            } else for (s in v as List<*>) {
                // String bytes use the platform default charset here, and readFrom decodes with it
                // too, whereas protobuf always writes and reads UTF-8.
                val b = (s as String).toByteArray()
                varint(out, (n.toLong() shl 3) or 2)
                varint(out, b.size.toLong())
                out.write(b)
            }
        }
        return out.toByteArray()
    }

    /** Reads the fields from [b]: a later varint replaces an earlier one, strings collect. */
    fun readFrom(b: ByteArray): a0_2 = apply {
        var i = 0
        fun varint(): Long {
            var r = 0L
            var shift = 0
            while (true) {
                require(i < b.size) { "Truncated message" }
                val x = b[i++].toInt()
                r = r or ((x and 0x7F).toLong() shl shift)
                if (x >= 0) return r
                shift += 7
            }
        }
        while (i < b.size) {
            val tag = varint()
            val n = (tag ushr 3).toInt()
            // Only varint and length-delimited fields are read; protobuf also accepts fixed64,
            // fixed32 and group wire types, which throw IllegalArgumentException in this stub.
            when ((tag and 7).toInt()) {
                0 -> fields[n] = varint()
                2 -> {
                    val len = varint().toInt()
                    require(len >= 0 && i + len <= b.size) { "Truncated message" }
                    fields[n] = strings(n) + String(b, i, len)
                    i += len
                }
                else -> throw IllegalArgumentException("Unsupported wire type in tag $tag")
            }
        }
    }

    /** The serialized size; the schema is not used. */
    fun c(schema: Any?): Int = toByteArray().size

    /** Writes the fields in number order. */
    fun d(out: k_2) = out.write(toByteArray())

    /** A message of the same type with the same fields. */
    fun copyMessage(): a0_2 = javaClass.getDeclaredConstructor().newInstance().also { it.fields.putAll(fields) }

    override fun equals(other: Any?) = other?.javaClass == javaClass && (other as a0_2).fields == fields

    override fun hashCode() = fields.hashCode()

    private companion object {
        fun varint(out: ByteArrayOutputStream, value: Long) {
            var v = value
            while (v and 0x7FL.inv() != 0L) {
                out.write(((v and 0x7F) or 0x80).toInt())
                v = v ushr 7
            }
            out.write(v.toInt())
        }
    }
}
