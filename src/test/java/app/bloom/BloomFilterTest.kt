/*
 * Exercises the class named BloomFilter through its constructors: a PCR search over synthetic
 * 188-byte packets, a bounded frame queue, a snapshot history, a module grid, bitmap validation, a
 * little-endian long read and styled-attribute slots.
 */
package app.bloom

import android.graphics.Bitmap
import com.google.android.material.textfield.o_2
import com.google.protobuf.ByteString
import filter.InvalidBloomFilterException
import frames.Frame
import history.Snapshot
import media.TimeOffsetter
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import seek.MediaInput
import seek.SearchResult
import widget.StyledAttributes

@RunWith(RobolectricTestRunner::class)
class BloomFilterTest {
    private val unset = Long.MIN_VALUE + 1

    /** A packet of [pid]; with an even [pcr] it has an adaptation field of length [len] and [flags]. */
    private fun pkt(pid: Int, pcr: Long?, len: Int = 7, flags: Int = 16) = ByteArray(188).also {
        // Byte 3 is 48 with a PCR and 16 without; pid 256 puts 1 in byte 1 and 0 in byte 2.
        it[0] = 0x47; it[1] = (pid shr 8).toByte(); it[2] = pid.toByte(); it[3] = if (pcr == null) 16 else 48
        it[4] = len.toByte(); it[5] = flags.toByte()
        // Shifts of 25, 17, 9 and 1 store bits 32 down to 1 of pcr in bytes 6..9.
        for (k in 0..3) it[6 + k] = ((pcr ?: 0) shr (25 - 8 * k)).toByte()
    }

    /** 3 junk bytes, then 10 pairs: pid 256 with a PCR at i * 100 ms, pid 17 without. */
    private val stream = ByteArray(3) + (0 until 10).flatMap { (pkt(256, 9000L * it) + pkt(17, null)).asList() }

    private class Input(val bytes: ByteArray, override val position: Long = 0) : MediaInput {
        override val length get() = bytes.size.toLong()
        override fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean) =
            true.also { System.arraycopy(bytes, position.toInt(), target, offset, length) }
    }

    private fun search(bytes: ByteArray, target: Long, pid: Int = 256, window: Int = 99999, at: Long = 0) =
        BloomFilter(pid, TimeOffsetter(0), window).findTimestamp(Input(bytes, at), target)

    @Test
    fun timestampSearchFindsPacketNearTarget() {
        // 350 ms lies between the PCRs at 300 and 400 ms, and 1131 = 3 + 6 * 188 is where the 300
        // ms packet starts.
        assertEquals(SearchResult(0, unset, 1131), search(stream, 350000))
    }

    @Test
    fun timestampSearchBranches() {
        assertEquals(SearchResult(-1, 0, 0), search(stream, -1))
        // Past the last PCR the result is type -2 with the last PCR, 900 ms, and the stream end, 3
        // + 20 * 188 = 3763.
        assertEquals(SearchResult(-2, 900000, 3763), search(stream, 1000000))
        // Only three whole packets fit the 752-byte window after the junk, so the last PCR seen is
        // 100 ms and the position is 1000 + 3 + 3 * 188 = 1567.
        assertEquals(SearchResult(-2, 100000, 1567), search(ByteArray(1000) + stream, 1000000, window = 752, at = 1000))
        // The PCRs 0 and 500 ms straddle 300 ms, and 188 is the pid-256 packet that follows the
        // pid-17 one.
        assertEquals(SearchResult(0, unset, 188), search(pkt(17, null) + pkt(256, 0) + pkt(256, 45000), 300000))
        assertSame(SearchResult.NO_RESULT, search(stream, 0, pid = 999))
        // Each packet lacks one condition: pid 0x8100 sets the top bit of byte 1, then adaptation
        // length 6, then flags 0, then no adaptation field.
        assertSame(SearchResult.NO_RESULT, search(pkt(0x8100, 0) + pkt(256, 0, len = 6) + pkt(256, 0, flags = 0) + pkt(256, null), 0))
        val filter = BloomFilter(256, TimeOffsetter(0), 99999)
        filter.findTimestamp(Input(stream), 0)
        filter.reset()
        // After reset, 100 ms is found at 3 + 2 * 188 = 379.
        assertEquals(SearchResult(0, unset, 379), filter.findTimestamp(Input(stream), 100000))
    }

    @Test
    fun frameQueueKeepsNewestAndRecyclesDropped() {
        val frames = List(5) { Frame(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) }
        assertEquals(frames.drop(2), BloomFilter(3).apply { frames.forEach(::addFrame) }.buffer)
        // The bitmaps of the two evicted frames are recycled and the kept ones are not.
        assertEquals(listOf(true, true, false, false, false), frames.map { it.bitmap.isRecycled })
    }

    @Test
    fun snapshotHistoryKeepsNewest200AndReplacesLast() {
        val s = List(205) { Snapshot() }
        val history = BloomFilter().apply { addSnapshot(s[0], true); s.drop(1).forEach { addSnapshot(it, false) } }
        assertEquals(s.drop(5), history.data)
        history.addSnapshot(s[0], true)
        // With true, the newest entry, s[204], is replaced by s[0] rather than appended.
        assertEquals(s.subList(5, 204) + s[0], history.data)
    }

    @Test
    fun modulePlacementWritesCodewordBitsAndWraps() {
        val grid = BloomFilter("\u00A5", 10, 12).apply { placeCodeword(2, 2, 0); setModule(-1, 0, 0, 1); setModule(5, -1, 0, 3) }
        val cells = (grid.buffer as ByteArray).map { it.toInt() }
        // placeCodeword fills eight of the nine top-left cells and leaves only row 0, column 2 at
        // -1.
        assertEquals(listOf(1, 0, -1, 1, 0, 0, 1, 0, 1), (0..2).flatMap { cells.subList(it * 10, it * 10 + 3) })
        // Cells are numbered row * 10 + column. Row -1 wraps to 114 (row 11, column 4) and column
        // -1 wraps to 39 (row 3, column 9), which leaves 120 - 10 = 110 cells unset.
        assertEquals(listOf(1, 1, 110), listOf(cells[114], cells[39], cells.count { it == -1 }))
    }

    @Test
    fun createDescribesBloomFilter() {
        // size is 4 * 8 - padding 3 = 29 bits.
        assertEquals("BloomFilter{hashCount=2, size=29, bitmap=\"AQEBAQ==\"}", BloomFilter.create(ByteString.copyFrom(ByteArray(4) { 1 }), 3, 2).toString())
    }

    @Test
    fun bloomFilterRules() {
        val one = ByteString.copyFrom(byteArrayOf(1))
        // Padding must be in 0..7 and the hash count must be positive.
        for ((p, h, message) in listOf(Triple(8, 1, "Invalid padding: 8"), Triple(-1, 1, "Invalid padding: -1"),
            Triple(0, -1, "Invalid hash count: -1"), Triple(0, 0, "Invalid hash count: 0"))) {
            assertEquals(message, assertThrows(InvalidBloomFilterException::class.java) { BloomFilter.create(one, p, h) }.message)
            assertEquals(message, assertThrows(IllegalArgumentException::class.java) { BloomFilter(one, p, h) }.message)
        }
        assertEquals("Expected padding of 0 when bitmap length is 0, but got 1",
            assertThrows(InvalidBloomFilterException::class.java) { BloomFilter.create(ByteString.copyFrom(ByteArray(0)), 1, 1) }.message)
    }

    @Test
    fun getLongResourceIdsAndSlots() {
        // Reads eight little-endian bytes from offset 1: 1 + 2 * 256 = 513.
        assertEquals(513L, BloomFilter.getLong(byteArrayOf(9, 1, 2, 0, 0, 0, 0, 0, 0), 1))
        val attrs = IntArray(53) { android.R.attr.background - 28 + it }
        val typed = RuntimeEnvironment.getApplication().obtainStyledAttributes(android.R.style.Widget_Button, attrs)
        val holder = BloomFilter(o_2(), StyledAttributes(typed))
        assertEquals(listOf(android.R.drawable.btn_default, 0), listOf(holder.size, holder.count))
        assertEquals(listOf(null, null), (BloomFilter(2).data as Array<*>).toList())
    }
}
