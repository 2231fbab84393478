/*
 * Round-trips SerializedMap through Java object streams, then feeds readExternal hand-written
 * headers to check its error messages for bad input.
 */
package app.serialization

import org.junit.Assert.*
import org.junit.Test
import java.io.*

class SerializedMapTest {
    private fun stream(write: ObjectOutputStream.() -> Unit) =
        ObjectInputStream(ByteArrayInputStream(ByteArrayOutputStream().also { ObjectOutputStream(it).apply { write(); flush() } }.toByteArray()))

    @Test
    fun roundTripGivesTheMap() {
        val map = linkedMapOf("a" to 1, 2 to listOf("x"), null to null)
        val read = stream { writeObject(SerializedMap().apply { this.map = map }) }.readObject() as Map<*, *>
        // Comparing the key lists as well checks that insertion order survives, null key included.
        assertEquals(listOf(map, map.keys.toList()), listOf(read, read.keys.toList()))
    }

    @Test
    fun rejectsBadFlagsAndSize() {
        for ((flags, size, message) in listOf(Triple(1, 0, "Unsupported flags value: 1"), Triple(0, -1, "Illegal size value: -1."))) {
            // The header is written raw as a flags byte followed by an int size, with no object
            // wrapper.
            val input = stream { writeByte(flags); writeInt(size) }
            assertEquals(message, assertThrows(InvalidObjectException::class.java) { SerializedMap().readExternal(input) }.message)
        }
    }
}
