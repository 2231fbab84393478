/*
 * A sorted set of document keys that is never changed after construction. Each insert builds a
 * copy, and iteration cannot modify the set.
 */
package app.collection

import app.model.DocKey
import java.util.Collections
import java.util.SortedSet
import java.util.TreeSet

/** Immutable sorted set of document keys: [insert] returns a new set. */
class KeySet(private val keys: SortedSet<DocKey> = TreeSet()) : Iterable<DocKey> {
    val size: Int get() = keys.size

    /**
     * Adding a key already present returns this same instance, with no copy.
     */
    fun insert(key: DocKey): KeySet = if (key in keys) this else KeySet(TreeSet(keys).apply { add(key) })

    /**
     * The iterator's remove throws UnsupportedOperationException.
     */
    override fun iterator(): Iterator<DocKey> = Collections.unmodifiableSortedSet(keys).iterator()
}
