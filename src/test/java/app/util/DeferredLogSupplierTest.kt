/*
 * Tests DeferredLogSupplier, which turns an object and a type code into a result; get builds one
 * and invokes it at once. Codes 0, 1 and 4 give log text and 2 gives a JobScheduler. Code 3 loads
 * Preferences from its file, 5 wraps a parcel, and 6 fetches or replaces an entry in an owner's
 * store. Codes 7, 9, 10 and 99 give proto bytes, and 8 packs a TripleId into a BigInteger. The
 * last two tests cover the fixed LogMessageSupplier messages, BitmapLoadMessageSupplier and
 * MessageFormatter.
 */
package app.util

import android.graphics.Bitmap
import androidx.lifecycle.*
import app.ui.graphics.*
import caller.CallingPackageInfo
import ids.TripleId
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowLog
import prefs.Preferences
import records.ProtoSource
import request.RequestContext
import java.math.BigInteger
import java.nio.file.Files
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class DeferredLogSupplierTest {
    private fun get(o: Any?, type: Int) = DeferredLogSupplier(o, type).invoke()
    /**
     * Code 9 on a ProtoSource gives the serialized bytes as a ByteArray; turning them into a list
     * lets assertEquals compare them by content rather than by array identity.
     */
    private fun bytes(proto: Any) = (get(ProtoSource { proto }, 9) as ByteArray).toList()
    /**
     * Expected bytes: a String adds its UTF-8 bytes (Kotlin's default charset) and an Int adds one
     * byte, cut to its low eight bits.
     */
    private fun b(vararg v: Any) = v.flatMap { if (it is String) it.toByteArray().toList() else listOf((it as Int).toByte()) }

    @Test fun messages() {
        val info = MediaCodecInfoBuilder.newBuilder().setName("enc").setIsEncoder(true).build()
        // The Ref.ObjectRef holds the codec info, and the message embeds both its name and its
        // toString.
        assertEquals("Find avc encoder returning: encoderName = enc, encoderToString = $info", get(Ref.ObjectRef<Any>().apply { element = info }, 0))
        assertEquals("startEncoding: frameCount: 2", get(listOf(1, 2), 1))
        assertTrue(get(jobs.JobManager(getApplication()), 2) is android.app.job.JobScheduler)
        assertEquals("deserializeAndFillMap(): Failed to deserialize a String due to bad!", get(org.json.JSONException("bad"), 4))
    }

    /**
     * Each call gets a fresh temp directory, so a null json really means no file exists. The "old"
     * entry is seeded before loading, which shows whether a load keeps or drops existing values.
     */
    private fun prefs(json: String?) = Files.createTempDirectory("p").toFile().let { dir ->
        json?.let { dir.resolve("prefs").writeText(it) }
        Preferences(Preferences.Storage(dir, "prefs")).apply { values["old"] = 1 }
    }

    @Test fun loadPreferences() = prefs("{\"a\":1,\"b\":null}").let {
        get(it, 3)
        // A good file merges into the map: "old" stays, file keys are added, a JSON null is stored
        // as a null value, and loaded is completed.
        assertTrue(it.values == mapOf("old" to 1, "a" to 1, "b" to null) && it.loaded.isDone)
    }

    @Test fun loadPreferencesBranches() {
        val bad = prefs("{oops")
        get(bad, 3)
        // Malformed JSON empties the map, dropping even "old", yet still completes loaded, so
        // waiters are not left hanging.
        assertTrue(bad.values.isEmpty() && bad.loaded.isDone)
        assertTrue(ShadowLog.getLogsForTag("Preferences").last().msg.startsWith("deserializeAndFillMap(): Failed"))
        val none = prefs(null)
        get(none, 3)
        // A missing file leaves the seeded values as they were.
        assertEquals(mapOf("old" to 1), none.values)
        assertTrue(none.loaded.isDone)
    }

    /**
     * Code 5 keeps the very parcel instance it was given.
     */
    @Test fun wrapsParcel() = FlaggedStringsParcel(listOf("a"), true).let { assertSame(it, (get(it, 5) as FlaggedStringsHolder).parcel) }

    private class Owner(val store: P_2 = P_2()) : Q_2 { override fun i() = store }

    @Test fun savedStateViewModel() {
        val key = "androidx.lifecycle.internal.SavedStateHandlesVM"
        val old = object : M_2() {}
        val owner = Owner().apply { store.a[key] = old }
        val vm = get(owner, 6) as L_2
        // Code 6 clears the object stored under the key and puts the returned one there instead. A
        // second call finds that one and returns it without clearing it.
        assertTrue(old.cleared && owner.store.a[key] === vm && get(owner, 6) === vm && !vm.cleared)
    }

    @Test fun protos() {
        assertEquals(b(8, 7, 18, 3, "tag"), bytes(get(RequestContext(7, "tag"), 7)!!))
        assertEquals(b(10, 1, "p", 18, 1, "t", 32, 1), bytes(get(CallingPackageInfo("p", "t", null, true), 99)!!))
    }

    @Test fun protosBranches() {
        // Comparing with protos, a null string leaves only the bytes for the number, so a null
        // field is omitted rather than written empty.
        assertEquals(b(8, 7), bytes(get(RequestContext(7, null), 7)!!))
        assertEquals(b(10, 1, "p", 18, 0, 26, 2, 1, 2, 32, 0), bytes(get(CallingPackageInfo("p", "", "\u0001\u0002", false), 10)!!))
    }

    @Test fun tripleId() {
        // The first part lands at bit 64, the second at 32 and the third at 0, with the last two
        // read as unsigned 32-bit values. (1, 0, -1) gives 2^64 + 2^32 - 1 because -1 becomes 2^32
        // - 1, and (0, -1, 0) gives (2^32 - 1)·2^32 = 2^64 - 2^32.
        assertEquals(BigInteger.ONE.shiftLeft(64).add(BigInteger.TWO), get(TripleId(1, 0, 2), 8))
        val one = BigInteger.ONE
        assertEquals(one.shiftLeft(64) + one.shiftLeft(32) - one, get(TripleId(1, 0, -1), 8))
        assertEquals(one.shiftLeft(64) - one.shiftLeft(32), get(TripleId(0, -1, 0), 8))
    }

    @Test fun logMessages() {
        assertEquals("Starting findAvcEncoder()", LogMessageSupplier.FIND_ENCODER_START.invoke())
        assertEquals("scheduleJob(): job was not scheduled, limit was reached", LogMessageSupplier.JOB_LIMIT_REACHED_RETRY.invoke())
        val fallback = LogMessageSupplier.FALLBACK
        // FALLBACK builds a new LogRecord on every invoke instead of handing out one shared
        // instance.
        assertTrue(fallback.invoke() is logging.LogRecord && fallback.invoke() !== fallback.invoke())
        val bmp = Bitmap.createBitmap(3, 4, Bitmap.Config.ARGB_8888)
        // The requested size comes first in the message, then the size of the bitmap actually
        // loaded.
        assertEquals("loadBitmap() width: 10, height: 20, bitmapWidth: 3, bitmapHeight: 4", BitmapLoadMessageSupplier(10, 20, bmp).invoke())
    }

    @Test fun formatMessage() {
        // Each argType inserts one value between consecutive literals, so literals has one entry
        // more. A non-null format is applied to that value: 255 with %x gives ff and 2 with %05d
        // gives 00002. Type 9 inserts nothing.
        val f = app.ui.MessageFormatter().apply { argTypes = listOf(1, 3); literals = listOf("id=", " n=", ""); formats = listOf(null, "%d") }
        assertEquals("id=abc n=7", f.formatMessage("abc", 1, 2, 7))
        f.argTypes = listOf(2, 4, 9); f.literals = listOf("[", ",", ",", "]"); f.formats = listOf("%x", "%05d", null)
        assertEquals("[ff,00002,]", f.formatMessage("s", 255, 2, 7))
    }
}
