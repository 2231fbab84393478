/*
 * Reads bytes from an array in order. wrap and resize set the array and limit and rewind to 0, and
 * each read advances the private offset by one byte.
 */
package media

/** A byte window read from [position] up to [limit]. */
class PacketBuffer {
    /** The backing array; bytes below [limit] are valid. */
    var data: ByteArray = MediaUtil.EMPTY_BYTE_ARRAY
        private set

    var limit: Int = 0
        private set

    private var offset = 0

    /** Offset of the next byte to read. */
    val position: Int get() = offset

    fun setPosition(position: Int) {
        // A position equal to limit is allowed and leaves zero bytes to read.
        require(position in 0..limit) { "Position $position outside 0..$limit" }
        offset = position
    }

    fun bytesLeft(): Int = limit - offset

    /** Makes room for [limit] bytes (keeping the array when it is big enough) and rewinds. */
    fun resize(limit: Int) {
        // Growing replaces the array and drops its old bytes; a smaller limit keeps the larger
        // array and its contents.
        if (data.size < limit) data = ByteArray(limit)
        wrap(data, limit)
    }

    /** Adopts [data] without copying, with [limit] valid bytes, and rewinds. */
    fun wrap(data: ByteArray, limit: Int) {
        this.data = data
        this.limit = limit
        offset = 0
    }

    /**
     * Masking with 0xFF reads byte -1 as 255; readInt calls this four times, so bytes 00 00 01 02
     * give 258.
     */
    fun readUnsignedByte(): Int = data[offset++].toInt() and 0xFF

    /** Reads four bytes big-endian. */
    fun readInt(): Int = (readUnsignedByte() shl 24) or (readUnsignedByte() shl 16) or
        (readUnsignedByte() shl 8) or readUnsignedByte()
}
