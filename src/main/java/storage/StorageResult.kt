/*
 * Writes a proto as an int marker followed by its bytes. Marker 0 is followed by an inline byte
 * array when the proto is smaller than SHARED_MIN_SIZE, and marker 1 by a blob otherwise; e.g.
 * 16383 bytes go inline and 16384 go by blob. Readers check the marker to pick the matching read,
 * such as StorageAccessor for marker 1.
 */
package storage

import android.os.Parcel
import android.os.Parcelable

/**
 * Base of the proto-backed parcelables. Storage 0 writes the proto bytes inline; storage 1, for large
 * protos, writes them as a blob, which the platform moves through shared memory.
 */
abstract class StorageResult : Parcelable {
    /** The proto bytes this object stands for. */
    abstract fun bytes(): ByteArray

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // bytes() is called once, so the size checked and the bytes written come from the same
        // array.
        val b = bytes()
        if (b.size < SHARED_MIN_SIZE) {
            dest.writeInt(0)
            dest.writeByteArray(b)
        } else {
            dest.writeInt(1)
            dest.writeBlob(b)
        }
    }

    companion object {
        /** Protos of this many bytes or more go by storage 1. */
        const val SHARED_MIN_SIZE = 16 * 1024
    }
}
