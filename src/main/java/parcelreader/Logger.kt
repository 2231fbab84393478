/*
 * Encodes and decodes objects as tagged fields inside a parcel. Each field starts with a header
 * int: the id is in the low 16 bits and the byte size is in the high 16 bits, or the high bits are
 * all set and the size follows in the next int. A writer passes id/value pairs to write, which
 * emits an object header, patches its size once the body is written, and does the same for
 * variable-length fields. A reader calls readHeader to get the body's end, hands each field header
 * int to a typed reader or to skipField, and finally calls checkEnd with that end.
 */
package parcelreader

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/** Reads and writes the safe-parcel layout: an object header with its length, then fields of id and size. */
object Logger {
    private const val OBJECT_ID = 20293
    /**
     * This is 0xFFFF0000: all 16 high bits set, which marks a size stored in the int after the
     * header.
     */
    private const val LONG_SIZE = -0x10000

    /** Thrown when a parcel does not follow the layout. */
    class ParseException(message: String, p: Parcel) :
        RuntimeException("$message Parcel: pos=${p.dataPosition()} size=${p.dataSize()}")

    // The size is in the high 16 bits, or in the next int when those are all set.
    private fun size(h: Int, p: Parcel): Int = if ((h and LONG_SIZE) != LONG_SIZE) h ushr 16 else p.readInt()

    /** Reads the object header and returns the position where the object's body ends. */
    fun readHeader(p: Parcel): Int {
        val h = p.readInt()
        /**
         * The size is read before the id is checked, so a long-size header also consumes its size
         * int, and start is then the first body byte.
         */
        val size = size(h, p)
        val start = p.dataPosition()
        /**
         * toChar().code keeps the low 16 bits, where the id sits; e.g. header 0x00080005 gives id
         * 5 and size 8.
         */
        if (h.toChar().code != OBJECT_ID) throw ParseException("Expected object header, got 0x${Integer.toHexString(h)}.", p)
        /**
         * Rejects a negative long size, or a body running past the parcel's data, before anything
         * is read from it.
         */
        if (size < 0 || start + size > p.dataSize()) throw ParseException("Size read is invalid start=$start end=${start + size}", p)
        return start + size
    }

    private fun expect(h: Int, p: Parcel, n: Int) {
        val s = size(h, p)
        // Fixed-width fields must declare exactly their width; a mismatch throws instead of
        // misreading every later field.
        if (s != n) throw ParseException("Expected size $n got $s for field ${h.toChar().code}.", p)
    }

    fun readInt(h: Int, p: Parcel): Int {
        expect(h, p, 4)
        return p.readInt()
    }

    /**
     * Booleans travel as a 4-byte int, and any non-zero value reads as true.
     */
    fun readBoolean(h: Int, p: Parcel): Boolean = readInt(h, p) != 0

    fun readLong(h: Int, p: Parcel): Long {
        expect(h, p, 8)
        return p.readLong()
    }

    // Reads a sized value, then moves to the field's end; size 0 gives null.
    private inline fun <T> readSized(h: Int, p: Parcel, read: () -> T): T? {
        val s = size(h, p)
        val start = p.dataPosition()
        // With size 0 the position already sits at the field end, so nothing needs moving.
        if (s == 0) return null
        val v = read()
        // Jumping to start + s skips whatever the nested read left unread, so the next field
        // header is read from the right place.
        p.setDataPosition(start + s)
        return v
    }

    fun readString(h: Int, p: Parcel): String? = readSized(h, p) { p.readString() }

    fun readBundle(h: Int, p: Parcel): Bundle? = readSized(h, p) { p.readBundle(Logger::class.java.classLoader) }

    /**
     * Unlike the other readers, this one takes the parcel before the header.
     */
    fun <T> readParcelable(p: Parcel, h: Int, creator: Parcelable.Creator<T>): T? =
        readSized(h, p) { creator.createFromParcel(p) }

    fun skipField(h: Int, p: Parcel) {
        val s = size(h, p)
        // Lets a reader pass over ids it does not know; both size forms work, because size
        // consumes the extra int when there is one.
        p.setDataPosition(p.dataPosition() + s)
    }

    /** Throws unless the reader stopped exactly at [end]. */
    fun checkEnd(end: Int, p: Parcel) {
        if (p.dataPosition() != end) throw ParseException("Overread allowed size end=$end", p)
    }

    /** Writes one object: each non-null field by its value's type, in the given order. */
    fun write(p: Parcel, flags: Int, fields: List<Pair<Int, Any?>>) {
        // The object header uses the long-size form so that its length can be patched after the
        // body is written.
        val start = begin(p, OBJECT_ID)
        for ((id, v) in fields) when (v) {
            // Null fields are not written at all, so a reader sees them as absent rather than as
            // size 0.
            null -> {}
            is Int, is Boolean -> {
                // Short-form header: size 4 in the high bits and the id in the low bits; e.g. id 3
                // gives 0x00040003.
                p.writeInt((4 shl 16) or id)
                // True writes 1 and false writes 0, since the Int cast fails for a Boolean; an Int
                // writes itself.
                p.writeInt(if (v == true) 1 else v as? Int ?: 0)
            }
            is Long -> {
                p.writeInt((8 shl 16) or id)
                p.writeLong(v)
            }
            else -> {
                val at = begin(p, id)
                when (v) {
                    is String -> p.writeString(v)
                    is Bundle -> p.writeBundle(v)
                    else -> (v as Parcelable).writeToParcel(p, flags)
                }
                finish(p, at)
            }
        }
        // The object size is patched last, so it covers every field, nested bodies included.
        finish(p, start)
    }

    private fun begin(p: Parcel, id: Int): Int {
        p.writeInt(LONG_SIZE or id)
        p.writeInt(0)
        return p.dataPosition()
    }

    // Fills in the size int just before [start].
    private fun finish(p: Parcel, start: Int) {
        val end = p.dataPosition()
        p.setDataPosition(start - 4)
        // The size counts the body bytes after the size int; e.g. start 16 and end 40 write 24.
        p.writeInt(end - start)
        p.setDataPosition(end)
    }
}
