/*
 * A Runnable that performs one no-argument local-store action chosen by kind, casting the target
 * to the type that kind needs. A target of the wrong type throws ClassCastException, and an
 * unknown kind throws IllegalArgumentException.
 */
package app.local

import app.core.ClientCore

/** A local-store action picked by [kind]: 0 starts the index manager, 1 the mutation queue, 3 deletes all field indexes. */
class LocalStoreTask(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as PointerInfo).indexManager.start()
            1 -> (target as PointerInfo).mutationQueue.start()
            3 -> (target as ClientCore).deleteAllFieldIndexes()
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
