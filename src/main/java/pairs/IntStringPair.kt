/*
 * The string is written before the int, the reverse of constructor order, so anything reading it
 * back must take the string first.
 */
package pairs

import android.os.Parcel
import android.os.Parcelable
import parcel.TypedParcelCreator

/** An int and a string, written string first. */
data class IntStringPair(val value: Int, val text: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeInt(value)
    }

    companion object { @JvmField val CREATOR = TypedParcelCreator(25) }
}
