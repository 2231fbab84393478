// Stand-in for protobuf-lite's message base as bundled in AndroidX Health Connect (androidx.health.platform.client.proto.a0_2).
package androidx.health.platform.client.proto

import java.util.TreeMap

/** A message kept as numbered fields (String, ByteArray, Int or Boolean), sized and written in wire format. */
abstract class a0_2 {
    @JvmField
    val fields = TreeMap<Int, Any>()

    /** The serialized size; the schema is not used. */
    fun c(schema: Any?): Int = fields.entries.sumOf { k_2.fieldSize(it.key, it.value) }

    /** Writes the fields in number order. */
    fun d(out: k_2) = fields.forEach { (number, value) -> out.write(number, value) }

    /** A message of the same type with the same fields. */
    fun copyMessage(): a0_2 = javaClass.getDeclaredConstructor().newInstance().also { it.fields.putAll(fields) }
}
