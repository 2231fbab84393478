package app.bloom

import android.graphics.Bitmap
import com.google.android.material.textfield.o_2
import com.google.protobuf.m_2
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
import java.util.LinkedList

@RunWith(RobolectricTestRunner::class)
class BloomFilterTest {
    private val unset = -9223372036854775807L

    /** A 188-byte packet; with a PCR it has an adaptation field (header byte [b3], length, flags). */
    private fun pkt(pid: Int, pcr: Long?, b3: Int = 0x30, len: Int = 7, flags: Int = 0x10) = ByteArray(188).also {
        it[0] = 0x47; it[1] = (pid shr 8).toByte(); it[2] = pid.toByte(); it[3] = 0x10
        if (pcr != null) {
            it[3] = b3.toByte(); it[4] = len.toByte(); it[5] = flags.toByte()
            for (k in 0..3) it[6 + k] = (pcr shr (25 - 8 * k)).toByte()
            it[10] = ((pcr and 1) shl 7).toByte()
        }
    }

    /** 3 junk bytes, then 10 pairs: pid 256 with PCR at i * 100 ms, pid 17 without. */
    private val stream = byteArrayOf(0, 0, 0) + (0 until 10).flatMap { (pkt(256, 9000L * it) + pkt(17, null)).asList() }

    private class Input(val bytes: ByteArray, override val position: Long = 0) : MediaInput {
        override val length get() = bytes.size.toLong()
        override fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean {
            System.arraycopy(bytes, position.toInt(), target, offset, length); return true
        }
    }

    private fun search(bytes: ByteArray, target: Long, pid: Int = 256, searchBytes: Int = 100000, at: Long = 0) =
        BloomFilter(pid, TimeOffsetter(0), searchBytes).findTimestamp(Input(bytes, at), target)

    @Test
    fun timestampSearchFindsPacketNearTarget() {
        assertEquals(SearchResult(0, unset, 1131), search(stream, 350000))
    }

    @Test
    fun timestampSearchBranches() {
        assertEquals(SearchResult(-1, 0, 0), search(stream, -1))
        assertEquals(SearchResult(0, unset, 3), search(stream, 0))
        assertEquals(SearchResult(-2, 900000, 3763), search(stream, 1000000))
        assertSame(SearchResult.NO_RESULT, search(stream, 0, pid = 999))
        // Window of 752 bytes from offset 1000: the fourth packet is cut off.
        assertEquals(SearchResult(-2, 100000, 1567), search(ByteArray(1000) + stream, 1000000, searchBytes = 752, at = 1000))
        // A 500 ms gap: past the target after an earlier PCR goes back to that PCR's packet.
        assertEquals(SearchResult(0, unset, 188), search(pkt(17, null) + pkt(256, 0) + pkt(256, 45000), 300000))
        val bad = pkt(0x8000 or 256, 0) + pkt(256, 0, len = 6) + pkt(256, 0, flags = 0) + pkt(256, 0, b3 = 0x10)
        assertSame(SearchResult.NO_RESULT, search(bad, 0))
        val filter = BloomFilter(256, TimeOffsetter(0), 100000)
        filter.findTimestamp(Input(stream), 0)
        filter.reset()
        assertEquals(SearchResult(0, unset, 379), filter.findTimestamp(Input(stream), 100000))
    }

    @Test
    fun frameQueueKeepsNewestAndRecyclesDropped() {
        val frames = List(5) { Frame(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) }
        val queue = BloomFilter(3)
        frames.forEach(queue::addFrame)
        assertEquals(frames.drop(2), queue.buffer as LinkedList<*>)
        assertEquals(listOf(true, true, false, false, false), frames.map { it.bitmap.isRecycled })
        assertEquals(3, (queue.data as Array<*>).count { it == null })
    }

    @Test
    fun snapshotHistoryKeepsNewest200AndReplacesLast() {
        val history = BloomFilter()
        val snaps = List(205) { Snapshot() }
        history.addSnapshot(snaps[0], true)
        snaps.drop(1).forEach { history.addSnapshot(it, false) }
        assertEquals(snaps.drop(5), history.data as LinkedList<*>)
        val last = Snapshot()
        history.addSnapshot(last, true)
        assertEquals(listOf(snaps[203], last), (history.data as LinkedList<*>).takeLast(2))
        assertEquals(200, (history.data as LinkedList<*>).size)
    }

    @Test
    fun modulePlacementWritesCodewordBitsAndWraps() {
        val grid = BloomFilter("\u00A5", 10, 12)
        grid.placeCodeword(2, 2, 0)
        val cells = grid.buffer as ByteArray
        assertEquals(listOf(1, 0, -1, 1, 0, 0, 1, 0, 1), (0..2).flatMap { r -> (0..2).map { cells[r * 10 + it].toInt() } })
        grid.setModule(-1, 0, 0, 1)
        grid.setModule(5, -1, 0, 3)
        assertEquals(listOf(1, 1), listOf(cells[114].toInt(), cells[39].toInt()))
        assertEquals(110, cells.count { it.toInt() == -1 })
    }

    @Test
    fun createValidatesAndDescribesBloomFilter() {
        val filter = BloomFilter.create(m_2.copyFrom(ByteArray(4) { 1 }), 3, 2)
        assertEquals("BloomFilter{hashCount=2, size=29, bitmap=\"AQEBAQ==\"}", filter.toString())
    }

    @Test
    fun bloomFilterRules() {
        val one = m_2.copyFrom(byteArrayOf(1))
        val empty = m_2.copyFrom(ByteArray(0))
        for ((args, message) in listOf(
            Triple(one, 8, 1) to "Invalid padding: 8", Triple(one, -1, 1) to "Invalid padding: -1",
            Triple(one, 0, -1) to "Invalid hash count: -1", Triple(one, 0, 0) to "Invalid hash count: 0",
            Triple(empty, 1, 1) to "Expected padding of 0 when bitmap length is 0, but got 1")) {
            val (bitmap, padding, hashes) = args
            assertEquals(message, assertThrows(InvalidBloomFilterException::class.java) { BloomFilter.create(bitmap, padding, hashes) }.message)
            assertEquals(message, assertThrows(IllegalArgumentException::class.java) { BloomFilter(bitmap, padding, hashes) }.message)
        }
        assertEquals("BloomFilter{hashCount=0, size=0, bitmap=\"\"}", BloomFilter(empty, 0, 0).toString())
    }

    @Test
    fun resourceIdHolderReadsIdsAt28And52() {
        val attrs = IntArray(53) { android.R.attr.background - 28 + it }
        val typed = RuntimeEnvironment.getApplication().obtainStyledAttributes(android.R.style.Widget_Button, attrs)
        val holder = BloomFilter(o_2(), StyledAttributes(typed))
        assertEquals(listOf(android.R.drawable.btn_default, 0), listOf(holder.size, holder.count))
    }

    @Test
    fun getLongReadsLittleEndian() {
        assertEquals(513L, BloomFilter.getLong(byteArrayOf(9, 1, 2, 0, 0, 0, 0, 0, 0), 1))
        assertEquals(-1L, BloomFilter.getLong(ByteArray(8) { -1 }, 0))
    }
}
