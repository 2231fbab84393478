/*
 * A document key compared by its path string, with a shared KeySet instance in the companion.
 */
package app.model

import app.collection.KeySet

/** Document key, ordered by path. */
data class DocKey(val path: String) : Comparable<DocKey> {
    override fun compareTo(other: DocKey) = path.compareTo(other.path)

    companion object {
        @JvmStatic
        val emptyKeySet = KeySet()
    }
}
