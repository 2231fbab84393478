// Stand-in for Firebase Auth's internal parcelable zzair (nested in a token record): one string, written and read back.
package com.google.android.gms.internal.firebase_auth_api

import android.os.Parcel
import android.os.Parcelable

data class zzair(@JvmField val a: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(a)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<zzair> = object : Parcelable.Creator<zzair> {
            override fun createFromParcel(p: Parcel) = zzair(p.readString())
            override fun newArray(size: Int) = arrayOfNulls<zzair>(size)
        }
    }
}
