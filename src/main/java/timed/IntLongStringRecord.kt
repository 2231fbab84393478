/*
 * A record written through SafeRecord as fields 1 to 6 in declared order. Null strings are left
 * out of the parcel, so readers see those ids as missing.
 */
package timed

import parcel.TypedParcelCreator
import parcelreader.SafeRecord

data class IntLongStringRecord(
    val id: Int, val epoch: Long, val alpha: String?, val extra1: Int, val extra2: Int, val omega: String?,
) : SafeRecord() {
    override fun fields() = inOrder(id, epoch, alpha, extra1, extra2, omega)
    // Any which without its own branch reads this type.
    companion object { @JvmField val CREATOR = TypedParcelCreator(29) }
}
