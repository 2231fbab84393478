/*
 * Base for parcelables written in Logger's field layout. Subclasses supply their fields, usually
 * numbered by inOrder, and writeToParcel passes that list to Logger.write.
 */
package parcelreader

import android.os.Parcel
import android.os.Parcelable

/** A parcelable written in the safe-parcel layout that [Logger] reads. */
abstract class SafeRecord : Parcelable {
    /** The fields as id to value; null values are left out. */
    protected abstract fun fields(): List<Pair<Int, Any?>>

    /** Numbers [values] as fields 1, 2, 3 and on. */
    protected fun inOrder(vararg values: Any?) = values.mapIndexed { i, v -> i + 1 to v }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Logger.write(dest, flags, fields())
}
