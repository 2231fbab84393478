/*
 * Holds six unrelated jobs in one class. Each constructor sets a kind tag and gives its own
 * meaning to the shared fields data, buffer, size and count. Kind 2 keeps a protobuf bitmap, a
 * hash count, a bit size and an MD5 digest. Kind 1 scans transport-stream packets for timestamps
 * through findTimestamp and reset. Kind 3 fills a byte grid from a character sequence through
 * placeCodeword and setModule. Kinds 0 and 5 keep bounded LinkedList queues for addFrame and
 * addSnapshot. Every method casts the fields to what its own constructor stored, so calling it on
 * an instance of another kind throws ClassCastException.
 */
package app.bloom

import android.util.Base64
import android.util.SparseArray

import filter.InvalidBloomFilterException
import frames.Frame
import history.Snapshot
import media.MediaUtil
import media.PacketBuffer
import media.TimeOffsetter
import seek.MediaInput
import seek.SearchResult
import seek.TimestampSearch
import ts.PacketUtil
import widget.StyledAttributes

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.LinkedList
import java.util.NoSuchElementException

class BloomFilter : TimestampSearch {
    /** Which constructor built this instance. */
    @JvmField
    val kind: Int

    /**
     * Holds the payload for the kind: the bitmap (2), the text (3), the TimeOffsetter (1), a
     * SparseArray (4), a Slot array (0) or the snapshot list (5).
     */
    @JvmField
    val data: Any?

    @JvmField
    var buffer: Any? = null

    /**
     * Means the bit count for kind 2, the pid for kind 1, the grid row count for kind 3, the
     * snapshot cap for kind 5 and a resource id for kind 4.
     */
    @JvmField
    var size: Int = 0

    /**
     * Means the hash count for kind 2, the byte cap per search for kind 1, the grid column count
     * for kind 3, the frame cap for kind 0 and a resource id for kind 4.
     */
    @JvmField
    var count: Int = 0

    /**
     * Builds a snapshot history in which addSnapshot keeps at most 200 entries.
     */
    constructor() {
        kind = 5
        data = LinkedList<Any?>()
        buffer = LinkedList<Any?>()
        size = 200
    }

    constructor(text: String, count: Int, size: Int) {
        kind = 3
        data = text
        this.count = count
        this.size = size
        // Builds a grid of rows times columns stored row by row, so count 10 and size 12 give 120
        // cells. Each cell starts at -1, so cells that setModule has not written stay apart from
        // its 0 and 1.
        val bytes = ByteArray(count * size)
        buffer = bytes
        Arrays.fill(bytes, (-1).toByte())
    }

    constructor(bitmap: com.google.protobuf.ByteString, padding: Int, hashCount: Int) {
        kind = 2
        if (padding < 0 || padding >= 8) {
            throw IllegalArgumentException(io.flutter.view.g_2.f(padding, "Invalid padding: "))
        }
        if (hashCount < 0) {
            throw IllegalArgumentException(io.flutter.view.g_2.f(hashCount, "Invalid hash count: "))
        }
        // A non-empty bitmap needs at least one hash.
        if (bitmap.size() > 0 && hashCount == 0) {
            throw IllegalArgumentException(io.flutter.view.g_2.f(hashCount, "Invalid hash count: "))
        }
        // An empty bitmap has to have zero padding, which keeps size at 0.
        if (bitmap.size() == 0 && padding != 0) {
            throw IllegalArgumentException(
                io.flutter.view.g_2.f(padding, "Expected padding of 0 when bitmap length is 0, but got ")
            )
        }
        data = bitmap
        count = hashCount
        // Size counts the usable bits, so a 3-byte bitmap with padding 5 gives 24 - 5 = 19 bits.
        size = bitmap.size() * 8 - padding
        // getInstance throws the checked NoSuchAlgorithmException when no MD5 provider exists, and
        // the code rethrows it unchecked.
        buffer = try {
            MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Missing MD5 MessageDigest provider: ", e)
        }
    }

    /**
     * The pid goes to readPcr on every packet, and searchBytes caps how many bytes one
     * findTimestamp call peeks.
     */
    constructor(pid: Int, timeOffsetter: TimeOffsetter, searchBytes: Int) {
        kind = 1
        size = pid
        data = timeOffsetter
        count = searchBytes
        buffer = PacketBuffer()
    }

    constructor(layout: com.google.android.material.textfield.o_2, attributes: StyledAttributes) {
        kind = 4
        data = SparseArray<Any?>()
        buffer = layout
        val typedArray = attributes.typedArray
        // getResourceId returns the default 0 when an attribute is not set.
        size = typedArray.getResourceId(28, 0)
        count = typedArray.getResourceId(52, 0)
    }

    /**
     * The capacity sizes the Slot array and also caps the frame queue through count.
     */
    constructor(capacity: Int) {
        kind = 0
        data = arrayOfNulls<Slot>(capacity)
        buffer = LinkedList<Any?>()
        count = capacity
    }

    override fun reset() {
        val empty = MediaUtil.EMPTY_BYTE_ARRAY
        // Only kind 1 instances hold a PacketBuffer, so on any other kind this cast throws.
        val packetBuffer = buffer as PacketBuffer
        packetBuffer.wrap(empty, empty.size)
    }

    fun addFrame(frame: Frame) {
        @Suppress("UNCHECKED_CAST")
        val queue = buffer as LinkedList<Any?>
        // Trims the queue to count - 1 before adding, so it never holds more than count frames.
        // For example, count 3 with 5 queued gives excess 3, which leaves 2, and the add makes 3.
        val keep = count - 1
        val excess = Math.max(queue.size - keep, 0)
        for (index in 0 until excess) {
            if (queue.isEmpty()) {
                throw NoSuchElementException("List is empty.")
            }
            val removed = queue.removeAt(0) as Frame
            // Evicted frames have their bitmaps recycled, so nothing may still use a frame once it
            // leaves the queue.
            removed.bitmap.recycle()
        }
        // The frame is added only when count is positive.
        if (count > 0) {
            queue.add(frame)
        }
    }

    /**
     * Synchronized on this instance. With replaceLast and a non-empty list, the newest entry is
     * overwritten. Otherwise the list is trimmed to size - 1 and then appended, so a full list of
     * 200 loses its oldest entry.
     */
    @Synchronized
    fun addSnapshot(snapshot: Snapshot, replaceLast: Boolean) {
        @Suppress("UNCHECKED_CAST")
        if (replaceLast && !(data as LinkedList<Any?>).isEmpty()) {
            val entries = data as LinkedList<Any?>
            entries[entries.lastIndex] = snapshot
        } else {
            val entries = data as LinkedList<Any?>
            val keep = size - 1
            val excess = Math.max(entries.size - keep, 0)
            for (index in 0 until excess) {
                if (entries.isEmpty()) {
                    throw NoSuchElementException("List is empty.")
                }
                entries.removeAt(0)
            }
            if (size > 0) {
                (data as LinkedList<Any?>).add(snapshot)
            }
        }
    }

    /** Writes one bit of the codeword at [pos] into the module grid, wrapping negative coordinates. */
    fun setModule(rowIndex: Int, columnIndex: Int, pos: Int, bit: Int) {
        var row = rowIndex
        var col = columnIndex
        // A negative row wraps by adding the row count and shifts the column by 4 - (rows + 4) %
        // 8. For example, 10 rows and row -1 give row 9 and a column change of 4 - 6 = -2.
        if (row < 0) {
            val rows = this.size
            row += rows
            col += 4 - (rows + 4) % 8
        }
        val cols = this.count
        // A negative column wraps the same way, using the column count and shifting the row.
        if (col < 0) {
            col += cols
            row += 4 - (cols + 4) % 8
        }
        // Bit 1 tests mask 1 shl 7 = 128, the most significant bit, and bit 8 tests mask 1. The
        // cell index is row * cols + col, so row 2, col 3 with 10 columns gives 23.
        val value = if (((data as CharSequence)[pos].code and (1 shl (8 - bit))) == 0) 0 else 1
        val index = row * cols + col
        (buffer as ByteArray)[index] = value.toByte()
    }

    /** Places the eight bits of the codeword at [pos] around the module at ([row], [col]). */
    fun placeCodeword(row: Int, col: Int, pos: Int) {
        // Lays the bits out as two cells in row - 2, three in row - 1 and three in row, with bit 8
        // at (row, col). For example, row 5, col 5 fills (3,3), (3,4), (4,3), (4,4), (4,5), (5,3),
        // (5,4) and (5,5).
        val upperRow = row - 2
        val leftCol = col - 2
        setModule(upperRow, leftCol, pos, 1)
        val midCol = col - 1
        setModule(upperRow, midCol, pos, 2)
        val midRow = row - 1
        setModule(midRow, leftCol, pos, 3)
        setModule(midRow, midCol, pos, 4)
        setModule(midRow, col, pos, 5)
        setModule(row, leftCol, pos, 6)
        setModule(row, midCol, pos, 7)
        setModule(row, col, pos, 8)
    }

    override fun findTimestamp(input: MediaInput, targetTimestamp: Long): SearchResult {
        val inputPosition = input.position
        // Peeks at most count bytes and never past the end of the input. For example, count 1000,
        // length 5000 and position 4500 give 500 bytes.
        val bytesToSearch = Math.min(this.count.toLong(), input.length - inputPosition).toInt()
        val packetBuffer = buffer as PacketBuffer
        packetBuffer.resize(bytesToSearch)
        input.peekFully(packetBuffer.data, 0, bytesToSearch, false)
        val limit = packetBuffer.limit
        var lastPacketEnd = -1L
        var lastPcrPosition = -1L
        var lastPcrTime = PacketUtil.TIME_UNSET
        // Packets are 188 bytes long and start with the sync byte 71 (0x47).
        while (packetBuffer.bytesLeft() >= 188) {
            val bytes = packetBuffer.data
            var start = packetBuffer.position
            // Skips forward to the next sync byte, so bytes before the first aligned packet are
            // ignored.
            while (start < limit && bytes[start] != 71.toByte()) {
                start++
            }
            val end = start + 188
            // A packet cut off at the end of the window ends the scan.
            if (end > limit) {
                break
            }
            val pcr = PacketUtil.readPcr(packetBuffer, start, this.size)
            if (pcr != PacketUtil.TIME_UNSET) {
                val pcrTime = (data as TimeOffsetter).adjust(pcr)
                // The first timestamp past the target returns type -1 with that time when no
                // earlier timestamp was seen. Otherwise it returns the offset of the last
                // timestamp below the target.
                if (pcrTime > targetTimestamp) {
                    return if (lastPcrTime == PacketUtil.TIME_UNSET) SearchResult(-1, pcrTime, inputPosition)
                    else SearchResult(0, PacketUtil.TIME_UNSET, inputPosition + lastPcrPosition)
                }
                // A timestamp less than 100000 below the target counts as close enough. For
                // example, target 500000 and pcrTime 450000 give 550000 > 500000, so this packet's
                // start is returned.
                if (100000L + pcrTime > targetTimestamp) {
                    return SearchResult(0, PacketUtil.TIME_UNSET, inputPosition + start)
                }
                lastPcrPosition = start.toLong()
                lastPcrTime = pcrTime
            }
            packetBuffer.setPosition(end)
            lastPacketEnd = end.toLong()
        }
        // When every timestamp is below the target, the result is type -2 with the last time and
        // the end of the last packet. A window with no timestamp gives NO_RESULT.
        return if (lastPcrTime != PacketUtil.TIME_UNSET) SearchResult(-2, lastPcrTime, inputPosition + lastPacketEnd)
        else SearchResult.NO_RESULT
    }

    override fun toString(): String {
        // Only kind 2 prints its fields, with the bitmap as single-line Base64.
        return when (kind) {
            2 -> "BloomFilter{hashCount=" + count + ", size=" + size + ", bitmap=\"" +
                Base64.encodeToString((data as com.google.protobuf.ByteString).toByteArray(), Base64.NO_WRAP) + "\"}"
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Runs the same checks as the kind 2 constructor but throws the checked
         * InvalidBloomFilterException. Callers therefore get a declared failure before the
         * constructor repeats the checks.
         */
        @JvmStatic
        @Throws(InvalidBloomFilterException::class)
        fun create(bitmap: com.google.protobuf.ByteString, padding: Int, hashCount: Int): BloomFilter {
            if (padding < 0 || padding >= 8) {
                throw InvalidBloomFilterException(io.flutter.view.g_2.f(padding, "Invalid padding: "))
            }
            if (hashCount < 0) {
                throw InvalidBloomFilterException(io.flutter.view.g_2.f(hashCount, "Invalid hash count: "))
            }
            if (bitmap.size() > 0 && hashCount == 0) {
                throw InvalidBloomFilterException(io.flutter.view.g_2.f(hashCount, "Invalid hash count: "))
            }
            if (bitmap.size() == 0 && padding != 0) {
                throw InvalidBloomFilterException(
                    io.flutter.view.g_2.f(padding, "Expected padding of 0 when bitmap length is 0, but got ")
                )
            }
            return BloomFilter(bitmap, padding, hashCount)
        }

        @JvmStatic
        fun getLong(bytes: ByteArray, offset: Int): Long {
            // Reads 8 bytes from offset as little-endian; bytes 01 02 followed by zeros give 513.
            // Masking with 255 stops negative bytes from sign-extending. offset+7 must lie inside the
            // array.
            var value = 0L
            for (index in 0..7) {
                value = value or ((bytes.get(offset + index).toLong() and 255L) shl (index * 8))
            }
            return value
        }
    }
}
