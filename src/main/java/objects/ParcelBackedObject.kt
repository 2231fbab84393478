/*
 * writeToParcel writes name and then count, and the Parcel constructor reads them back in that
 * same order; the two orders must stay matched.
 */
package objects

import android.os.Parcel
import android.os.Parcelable
import parcel.TypedParcelCreator

/** A name and a count that read themselves from a parcel. */
data class ParcelBackedObject(val name: String?, val count: Int) : Parcelable {
    constructor(p: Parcel) : this(p.readString(), p.readInt())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(count)
    }

    companion object { @JvmField val CREATOR = TypedParcelCreator(12) }
}
