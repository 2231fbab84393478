package caller

import androidx.health.platform.client.proto.S0_2
import parcel.TypedParcelCreator
import storage.StorageResult

/** The package calling the health service, parcelled as its S0_2 proto. */
data class CallingPackageInfo(
    val packageName: String,
    val attributionTag: String?,
    val packageSignature: String?,
    val signatureVerified: Boolean,
) : StorageResult() {
    override fun bytes() = S0_2().put(1, packageName).put(2, attributionTag).put(3, packageSignature)
        .put(4, signatureVerified).toByteArray()

    companion object { @JvmField val CREATOR = TypedParcelCreator(18) }
}
