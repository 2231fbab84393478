/*
 * Parcelable creator for ImageParcel that checks its kind when constructed, so an unsupported kind
 * fails before any parcel is read.
 */
package app.image

import android.os.Parcel
import android.os.Parcelable

/** The image parcel creator; [kind] 3 is the only kind, any other throws. */
class ParcelCreator(private val kind: Int) : Parcelable.Creator<ImageParcel> {
    init {
        require(kind == 3) { "Unknown creator kind: $kind" }
    }

    override fun createFromParcel(parcel: Parcel) = ImageParcel(parcel)

    override fun newArray(size: Int) = arrayOfNulls<ImageParcel>(size)
}
