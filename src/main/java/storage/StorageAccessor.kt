/*
 * Reads the storage-1 form written by StorageResult, expecting the parcel to be positioned after
 * the storage int; the blob bytes go to the mapper unless readBlob returns null.
 */
package storage

import android.os.Parcel
import app.ui.graphics.ResultMapper

/** Reads storage 1: the proto bytes from a blob, turned into a holder by a [ResultMapper]. */
object StorageAccessor {
    fun read(p: Parcel, mapper: ResultMapper): Any? = p.readBlob()?.let(mapper)
}
