/*
 * Parcels name and then mode through SafeRecord, in declaration order.
 */
package entries

import parcel.TypedParcelCreator
import parcelreader.SafeRecord

data class IntStringRecord(val name: String?, val mode: Int) : SafeRecord() {
    override fun fields() = inOrder(name, mode)
    companion object { @JvmField val CREATOR = TypedParcelCreator(27) }
}
