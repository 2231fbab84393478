package app.serialization

import org.junit.Assert.*
import org.junit.Test
import java.io.*

class SerializedMapTest {
    /** A stream holding a hand-written flags byte and size. */
    private fun header(flags: Int, size: Int) = ObjectInputStream(ByteArrayInputStream(ByteArrayOutputStream().also {
        ObjectOutputStream(it).apply { writeByte(flags); writeInt(size); flush() } }.toByteArray()))

    @Test
    fun roundTripGivesTheMap() {
        val map = linkedMapOf("a" to 1, 2 to listOf("x"), null to null)
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(SerializedMap().apply { this.map = map }) }
        val read = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).readObject()
        assertEquals(map, read)
        assertEquals(map.keys.toList(), (read as Map<*, *>).keys.toList())
    }

    @Test
    fun rejectsBadFlagsAndSize() {
        assertEquals("Unsupported flags value: 1",
            assertThrows(InvalidObjectException::class.java) { SerializedMap().readExternal(header(1, 0)) }.message)
        assertEquals("Illegal size value: -1.",
            assertThrows(InvalidObjectException::class.java) { SerializedMap().readExternal(header(0, -1)) }.message)
        assertEquals(emptyMap<Any, Any>(), SerializedMap().apply { readExternal(header(0, 0)) }.map)
    }
}
