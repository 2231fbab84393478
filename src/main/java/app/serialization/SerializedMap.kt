/*
 * Writes a map as a zero flag byte, an entry count and then each key followed by its value;
 * reading rebuilds the map, and readResolve returns that map in place of the wrapper.
 */
package app.serialization

import java.io.Externalizable
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput

class SerializedMap : Externalizable {
    lateinit var map: Map<*, *>

    private fun readResolve(): Any = map

    override fun readExternal(input: ObjectInput) {
        val flags = input.readByte()
        // Only flag value 0 is accepted, which is what writeExternal writes; any other byte
        // rejects the stream.
        if (flags.toInt() != 0) throw InvalidObjectException("Unsupported flags value: $flags")
        val size = input.readInt()
        if (size < 0) throw InvalidObjectException("Illegal size value: $size.")
        val builder = MapBuilder<Any?, Any?>(size)
        // Each key is read before its value, the same order writeExternal uses.
        repeat(size) { builder.put(input.readObject(), input.readObject()) }

        map = builder.build()
    }

    override fun writeExternal(output: ObjectOutput) {
        output.writeByte(0)
        output.writeInt(map.size)
        for (entry in map.entries) {
            output.writeObject(entry.key)
            output.writeObject(entry.value)
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
