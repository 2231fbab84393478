// Stand-in for protobuf's CodedOutputStream as bundled in AndroidX Health Connect (androidx.health.platform.client.proto.k_2).
package androidx.health.platform.client.proto

/** Writes wire-format fields into the first [limit] bytes of [buffer]. */
class k_2(private val buffer: ByteArray, private val limit: Int) {
    private var pos = 0

    /** Writes one field: bytes and strings length-delimited, numbers and booleans as varints. */
    fun write(number: Int, value: Any) {
        val bytes = payload(value)
        varint(((number shl 3) or if (bytes == null) 0 else 2).toLong())
        if (bytes == null) {
            varint(number(value))
        } else {
            varint(bytes.size.toLong())
            check(pos + bytes.size <= limit) { "Out of space" }
            bytes.copyInto(buffer, pos)
            pos += bytes.size
        }
    }

    /** Fails unless exactly the whole space was written. */
    fun S() = check(pos == limit) { "Did not write as much data as expected." }

    private fun varint(value: Long) {
        var v = value
        while (true) {
            check(pos < limit) { "Out of space" }
            if (v and 0x7FL.inv() == 0L) break
            buffer[pos++] = (v and 0x7F or 0x80).toByte()
            v = v ushr 7
        }
        buffer[pos++] = v.toByte()
    }

    companion object {
        private fun payload(value: Any): ByteArray? = when (value) {
            is String -> value.toByteArray()
            is ByteArray -> value
            else -> null
        }

        private fun number(value: Any): Long = if (value is Boolean) (if (value) 1L else 0L) else (value as Number).toLong()

        private fun varintSize(value: Long): Int = if (value and 0x7FL.inv() == 0L) 1 else 1 + varintSize(value ushr 7)

        /** Bytes one field takes. */
        fun fieldSize(number: Int, value: Any): Int {
            val bytes = payload(value)
            return varintSize((number shl 3).toLong()) +
                if (bytes == null) varintSize(number(value)) else varintSize(bytes.size.toLong()) + bytes.size
        }
    }
}
