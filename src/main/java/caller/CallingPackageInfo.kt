/*
 * Describes the calling package. bytes() builds its proto by invoking a DeferredLogSupplier of
 * kind 10 on this record, then serializes it for StorageResult.
 */
package caller

import androidx.health.platform.client.proto.S0_2
import app.util.DeferredLogSupplier
import parcel.TypedParcelCreator
import storage.StorageResult

/** The package calling the health service, parcelled as its S0_2 proto. */
data class CallingPackageInfo(
    val packageName: String,
    val attributionTag: String?,
    val packageSignature: String?,
    val signatureVerified: Boolean,
) : StorageResult() {
    /**
     * The supplier's result is cast to S0_2; any other type throws ClassCastException.
     */
    override fun bytes() = (DeferredLogSupplier(this, 10)() as S0_2).toByteArray()

    companion object { @JvmField val CREATOR = TypedParcelCreator(18) }
}
