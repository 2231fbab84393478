/*
 * Carries a MIME type string and a nested Parcelable across a Parcel, with the type defaulting to
 * image/png.
 */
package app.image

import android.os.Parcel
import android.os.Parcelable

class ImageParcel private constructor(
    @JvmField val mimeType: String?,
    @JvmField val payload: Parcelable?
) : Parcelable {

    constructor(payload: Parcelable?) : this("image/png", payload)

    /**
     * Reads the string and then the Parcelable, matching writeToParcel's order. Changing one
     * without the other misreads the data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(EmptyParcel.loaderClass().classLoader)
    )

    // Marks the contents as possibly holding a file descriptor.
    override fun describeContents(): Int {
        return Parcelable.CONTENTS_FILE_DESCRIPTOR
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mimeType)
        out.writeParcelable(payload, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageParcel> =
            ParcelCreator(3)
    }
}
