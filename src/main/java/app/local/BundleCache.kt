/*
 * Stores bundle metadata by id; saving the same id again replaces the earlier entry.
 */
package app.local

import app.bundle.BundleInfo

/** Saved bundle metadata by bundle id. */
class BundleCache {
    val metadata = HashMap<String, BundleInfo>()

    fun saveMetadata(info: BundleInfo) {
        metadata[info.id] = info
    }
}
