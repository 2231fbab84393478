// Stand-in for Firebase Performance's Trace (com.google.firebase.perf.metrics.Trace): a named trace with its counters and attributes, parcelled.
package com.google.firebase.perf.metrics

import android.os.Parcel
import android.os.Parcelable
import parcel.TypedParcelCreator

class Trace(
    @JvmField val name: String?,
    @JvmField val counters: Map<String, Long>,
    @JvmField val attributes: Map<String, String>,
) : Parcelable {
    /** Reads a trace written by [writeToParcel]; this stand-in does not use [dataOnly]. */
    constructor(p: Parcel, @Suppress("UNUSED_PARAMETER") dataOnly: Boolean) : this(
        p.readString(),
        (1..p.readInt()).associate { p.readString()!! to p.readLong() },
        (1..p.readInt()).associate { p.readString()!! to p.readString()!! },
    )

    override fun describeContents() = 0

    /**
     * Only the name, counters and attributes are parcelled here; Firebase Performance's Trace also
     * parcels its timing, subtraces and sessions.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(counters.size)
        counters.forEach { (k, v) -> dest.writeString(k); dest.writeLong(v) }
        dest.writeInt(attributes.size)
        attributes.forEach { (k, v) -> dest.writeString(k); dest.writeString(v) }
    }

    companion object { @JvmField val CREATOR = TypedParcelCreator(13) }
}
