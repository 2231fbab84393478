/*
 * Tests TypedParcelCreator, which picks a Parcelable type by its which number and reads one from a
 * parcel. read writes a parcel, rewinds and reads it, then checks that every byte was consumed and
 * that newArray's element type matches the object read. roundTrip feeds it an object's own
 * writeToParcel output. Most which numbers use the id-tagged layout that Logger writes. 14 to 24
 * also accept a storage marker, 20 and 25 use plain sequential fields, and 12, 13, 21 and 28 read
 * themselves.
 */
package parcel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.health.platform.client.permission.Permission
import androidx.health.platform.client.proto.*
import backed.ParcelBackedRecord
import bundle.BundleParcel
import caller.CallingPackageInfo
import com.google.android.gms.internal.firebase_auth_api.zzair
import com.google.android.gms.internal.firebase_auth_api.zzait
import com.google.firebase.perf.metrics.Trace
import datapoints.*
import entries.*
import holders.*
import objects.ParcelBackedObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pairs.IntStringPair
import parcelreader.Logger
import payload.ParcelPayload
import records.StringListRecord
import storage.StorageResult
import timed.IntLongStringRecord

@RunWith(RobolectricTestRunner::class)
class TypedParcelCreatorTest {
    // Writes with [write], reads with which, and checks the whole parcel was read into newArray's type and length.
    private fun read(which: Int, write: (Parcel) -> Unit): Any? {
        val p = Parcel.obtain()
        write(p)
        // Writing leaves the position at the end, so reading must start again from 0.
        p.setDataPosition(0)
        val o = TypedParcelCreator(which).createFromParcel(p)
        // A reader that stopped before trailing fields would fail here.
        assertEquals(p.dataSize(), p.dataPosition())
        val a = TypedParcelCreator(which).newArray(2)
        assertEquals(2, a.size)
        // Only checked for a non-null result, since storage 0 with a null array reads as null.
        if (o != null) assertEquals(a.javaClass.componentType, o.javaClass)
        p.recycle()
        return o
    }

    private fun roundTrip(which: Int, o: Parcelable) = read(which) { o.writeToParcel(it, 0) }

    /**
     * Writes the id and value pairs in the order given, repeats and unknown ids included, so the
     * reader's tolerance can be checked.
     */
    private fun fields(vararg f: Pair<Int, Any?>): (Parcel) -> Unit = { Logger.write(it, 0, f.toList()) }

    @Test
    fun safeParcelRecordsReadBack() {
        // -1 reads IntLongStringRecord as 29 does, and with Long.MIN_VALUE and a null string it
        // checks that extreme and absent values survive.
        listOf(
            0 to AccountCredentials("u", "m", "t", "s", true), 1 to TimedStringRecord(42L, "r", "d", "g"),
            2 to SingleStringParcel("u"), 3 to TimedAuthToken("i", "a", 3600L, zzair("x")),
            4 to StringPairParcel("a", "b"), 5 to FlaggedPairParcel(true, false, "a", "b"),
            6 to ExtendedRecordParcel("1", "2", "3", "4", true, "6", true, "8", 9, "10", "11"),
            8 to TokenParcel("a", "u", "n", zzait("z"), "p", "c", "r"), 9 to FlaggedStringsParcel("l", "1", "2", "3", true),
            10 to SingleStringWrapper("w"), 26 to StringPairRecord("k", "v"), 27 to IntStringRecord("n", 7),
            29 to IntLongStringRecord(1, 2L, "a", 4, 5, "o"), -1 to IntLongStringRecord(-1, Long.MIN_VALUE, null, 0, 9, "z"),
        ).forEach { (w, r) -> assertEquals("which $w", r, roundTrip(w, r)) }
        // EmptyParcel has no fields, so only its type is checked.
        assertTrue(roundTrip(7, EmptyParcel()) is EmptyParcel)
        val b = roundTrip(11, BundleParcel(Bundle().apply { putString("k", "v") })) as BundleParcel
        assertEquals("v", b.bundle!!.getString("k"))
    }

    /**
     * In the first case, id 6 comes before 5 and the unknown 3 is skipped. Id 1 appears twice and
     * "uid" wins, while the absent 2 and 4 stay null.
     */
    @Test
    fun safeParcelReaderRules() {
        // Any order, unknown ids skipped (also on an empty record), the last repeat wins, absent fields default.
        assertEquals(AccountCredentials("uid", null, null, "sig", true),
            read(0, fields(6 to "sig", 3 to "junk", 5 to true, 1 to "old", 1 to "uid")))
        assertEquals(TimedStringRecord(0L, "r", null, null), read(1, fields(1 to "r")))
        // A long under the unknown id 9 is skipped, and the int field defaults to 0.
        assertEquals(IntStringRecord("n", 0), read(27, fields(1 to "n", 9 to 5L)))
        // A string under id 1 does not set the first flag, which stays false.
        assertEquals(FlaggedPairParcel(false, true, "a", null), read(5, fields(1 to "skipped", 2 to "a", 5 to true)))
        assertTrue(read(7, fields(1 to "x", 2 to 3L)) is EmptyParcel)
        assertNull((read(11, fields(1 to Bundle())) as BundleParcel).bundle)
        // A field running past the object's end, a wrong header, and a wrong size all throw.
        val bad = listOf<(Parcel) -> Unit>(
            { it.writeInt(0xFFFF4F45.toInt()); it.writeInt(8); it.writeInt((12 shl 16) or 9); it.writeInt(0); it.writeLong(0) },
            { it.writeInt(5); it.writeInt(0) },
            { it.writeInt(0xFFFF4F45.toInt()); it.writeInt(12); it.writeInt((8 shl 16) or 9); it.writeLong(1) },
        )
        // Each broken layout throws Logger.ParseException rather than returning a partial object.
        bad.forEach { w -> assertThrows(Logger.ParseException::class.java) { read(6, w) } }
    }

    @Test
    fun healthHoldersReadBack() {
        val holders = listOf(
            14 to Permission(E0_2().apply { put(1, "Steps"); put(2, 1) }),
            15 to ProtoPermissionHolder(K0_2().apply { put(1, listOf("a", "b")) }),
            16 to ProtoGrantHolder(O0_2().apply { put(1, "pkg"); put(3, true) }),
            17 to ProtoRecordHolder(Q0_2().apply { put(1, "uid"); put(3, -5L) }),
            18 to CallingPackageInfo("pkg", null, "sig", true), 19 to DataPointListHolder(listOf("p1", "p2")),
            22 to AggregateProtoHolder(V0_2().apply { put(1, "m"); put(2, 300L) }),
            23 to DataPointUidListHolder(listOf("u")), 24 to DataPointProtoHolder(Y0_2().apply { put(3, 1L shl 40) }),
        )
        for ((w, h) in holders) {
            assertEquals(h, roundTrip(w, h))
            // Storage 1: the same bytes through StorageAccessor and the mapper for which.
            assertEquals(h, read(w) { it.writeInt(1); it.writeBlob(h.bytes()) })
            // Storage 0 with a null array reads as null.
            assertNull(read(w) { it.writeInt(0); it.writeByteArray(null) })
            assertEquals("Unknown storage: 2",
                assertThrows(IllegalArgumentException::class.java) { read(w) { it.writeInt(2) } }.message)
        }
        // A large proto is written by storage 1.
        val big = CallingPackageInfo("p".repeat(StorageResult.SHARED_MIN_SIZE), "tag", null, false)
        // A package name of SHARED_MIN_SIZE characters makes writeToParcel choose storage 1,
        // checked inside the write lambda before read rewinds again.
        assertEquals(big, read(18) { big.writeToParcel(it, 0); assertEquals(1, it.apply { setDataPosition(0) }.readInt()) })
    }

    @Test
    fun plainLayoutsReadBack() {
        assertEquals(StringListRecord("n", listOf("a", "b"), true), roundTrip(20, StringListRecord("n", listOf("a", "b"), true)))
        // A null string and a null list read back as null, and 5 reads as true.
        assertEquals(StringListRecord(null, null, true),
            read(20) { it.writeString(null); it.writeStringList(null); it.writeInt(5) })
        assertEquals(IntStringPair(7, "s"), roundTrip(25, IntStringPair(7, "s")))
        // A null string in this layout throws, whereas layout 20 accepts it.
        assertThrows(NullPointerException::class.java) { read(25) { it.writeString(null); it.writeInt(1) } }
    }

    @Test
    fun selfReadingTypesReadBack() {
        assertEquals(ParcelBackedObject("o", 3), roundTrip(12, ParcelBackedObject("o", 3)))
        val t = roundTrip(13, Trace("load", mapOf("hits" to 3L, "miss" to 0L), mapOf("k" to "v"))) as Trace
        // Name, counters and attributes survive, including a zero counter.
        assertEquals(listOf("load", mapOf("hits" to 3L, "miss" to 0L), mapOf("k" to "v")), listOf(t.name, t.counters, t.attributes))
        val pay = roundTrip(21, ParcelPayload("bin", byteArrayOf(1, 2))) as ParcelPayload
        assertEquals("bin", pay.type)
        assertArrayEquals(byteArrayOf(1, 2), pay.data)
        assertEquals(ParcelBackedRecord(1, 2L, "t"), roundTrip(28, ParcelBackedRecord(1, 2L, "t")))
    }
}
