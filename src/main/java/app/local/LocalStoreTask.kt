package app.local

/** A local-store action picked by [kind]: 0 starts the index manager, 1 the mutation queue. */
class LocalStoreTask(val store: PointerInfo, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> store.indexManager.start()
            1 -> store.mutationQueue.start()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
