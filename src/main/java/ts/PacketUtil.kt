/*
 * Extracts the program clock reference base from a single transport stream packet.
 */
package ts

import media.PacketBuffer

/** Reads fields of 188-byte MPEG transport stream packets. */
object PacketUtil {
    const val TIME_UNSET = -9223372036854775807L

    /**
     * Returns the 90 kHz PCR base of the packet at [startOfPacket] when it belongs to [pcrPid] and
     * carries one, else TIME_UNSET. Moves the buffer's position.
     */
    @JvmStatic
    fun readPcr(buffer: PacketBuffer, startOfPacket: Int, pcrPid: Int): Long {
        buffer.setPosition(startOfPacket)
        // Needs the 4-byte header plus the adaptation length byte.
        if (buffer.bytesLeft() < 5) return TIME_UNSET
        val header = buffer.readInt()
        // Transport error bit, another pid, or no adaptation field: no PCR here.
        if (header and 0x800000 != 0 || (header and 0x1FFF00) shr 8 != pcrPid || header and 0x20 == 0) {
            return TIME_UNSET
        }
        val adaptationLength = buffer.readUnsignedByte()
        // A PCR needs the flags byte plus six PCR bytes, so a shorter adaptation field or buffer
        // is skipped.
        if (adaptationLength < 7 || buffer.bytesLeft() < 7) return TIME_UNSET
        // 0x10 is the PCR flag in the adaptation field's flags byte.
        if (buffer.readUnsignedByte() and 0x10 == 0) return TIME_UNSET
        var base = 0L
        repeat(4) { base = (base shl 8) or buffer.readUnsignedByte().toLong() }
        // 32 bits read; the 33rd is the top bit of the next byte.
        return (base shl 1) or (buffer.readUnsignedByte().toLong() shr 7)
    }
}
