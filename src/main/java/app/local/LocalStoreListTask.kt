/*
 * A Runnable that applies a list to the local store according to its kind. Only kind 1 exists, and
 * other kinds throw.
 */
package app.local

/** A local-store action on [items] picked by [kind]: 1 configures the indexes. */
class LocalStoreListTask(val store: PointerInfo, val items: List<*>, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> store.indexManager.configure(items)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
