/*
 * A parcelable holding a type string and a byte array, written in that order with no header. The
 * Parcel constructor must read in the same order that writeToParcel writes; either field may be
 * null.
 */
package payload

import android.os.Parcel
import android.os.Parcelable
import parcel.TypedParcelCreator

/** A typed byte payload that reads itself from a parcel. */
class ParcelPayload(@JvmField val type: String?, @JvmField val data: ByteArray?) : Parcelable {
    constructor(p: Parcel) : this(p.readString(), p.createByteArray())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeByteArray(data)
    }

    companion object { @JvmField val CREATOR = TypedParcelCreator(21) }
}
