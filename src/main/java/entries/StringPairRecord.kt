/*
 * Parcels key and then value, both nullable, through SafeRecord in that order.
 */
package entries

import parcel.TypedParcelCreator
import parcelreader.SafeRecord

data class StringPairRecord(val key: String?, val value: String?) : SafeRecord() {
    override fun fields() = inOrder(key, value)
    companion object { @JvmField val CREATOR = TypedParcelCreator(26) }
}
