/*
 * A Parcelable record whose parcel layout is an int id, then a long time, then a nullable tag
 * string.
 */
package backed

import android.os.Parcel
import android.os.Parcelable
import parcel.TypedParcelCreator

/** An id, a time and a tag that read themselves from a parcel. */
data class ParcelBackedRecord(val id: Int, val time: Long, val tag: String?) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes; reordering either side garbles every field
     * after the first mismatch.
     */
    constructor(p: Parcel) : this(p.readInt(), p.readLong(), p.readString())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeLong(time)
        dest.writeString(tag)
    }

    companion object { @JvmField val CREATOR = TypedParcelCreator(28) }
}
