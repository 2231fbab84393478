// Stand-in for the Health Connect client Permission (androidx.health.platform.client.permission.Permission): a parcelable holding its E0_2 proto.
package androidx.health.platform.client.permission

import androidx.health.platform.client.proto.E0_2
import parcel.TypedParcelCreator
import storage.StorageResult

data class Permission(val proto: E0_2) : StorageResult() {
    override fun bytes() = proto.toByteArray()
    companion object { @JvmField val CREATOR = TypedParcelCreator(14) }
}
