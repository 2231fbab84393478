/*
 * A parcelable that writes name, the string list and the flag (as int 1 or 0), in that order, with
 * no object header or field ids. A reader must consume the values in the same order.
 */
package records

import android.os.Parcel
import android.os.Parcelable
import parcel.TypedParcelCreator

/** A name, a string list and a flag, written without a header. */
data class StringListRecord(val name: String?, val items: List<String>?, val flag: Boolean) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeStringList(items)
        dest.writeInt(if (flag) 1 else 0)
    }

    companion object { @JvmField val CREATOR = TypedParcelCreator(20) }
}
