package app.local

import app.core.ClientCore

/** A local-store action chosen by [kind]; kind 3 deletes all field indexes of the client. */
class LocalStoreTask(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> (target as ClientCore).deleteAllFieldIndexes()
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
