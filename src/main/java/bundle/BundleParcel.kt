/*
 * Wraps one nullable Bundle as a SafeRecord whose only field is numbered 2.
 */
package bundle

import android.os.Bundle
import parcel.TypedParcelCreator
import parcelreader.SafeRecord

/** A Bundle kept as safe-parcel field 2. */
class BundleParcel(@JvmField val bundle: Bundle?) : SafeRecord() {
    override fun fields() = listOf(2 to bundle)
    companion object { @JvmField val CREATOR = TypedParcelCreator(11) }
}
