/*
 * Sync state for one user: a map from write batch id to the tasks awaiting it, plus an optional
 * listener for changed documents.
 */
package app.core

import app.auth.UserIdentity
import app.local.PointerInfo
import app.model.DocKey
import com.google.android.gms.tasks.TaskCompletionSource
import store.RemoteStore

/** Sync engine: the current user, the tasks awaiting pending writes, and change delivery. */
class SyncCore(val localStore: PointerInfo, val remoteStore: RemoteStore, var currentUser: UserIdentity) {
    /** Tasks waiting for each write batch id to be acknowledged. */
    val pendingWriteCallbacks = HashMap<Int, MutableList<TaskCompletionSource<Any?>>>()
    /** Receives the documents of each change set. */
    var changeListener: ((Map<DocKey, Any?>) -> Unit)? = null

    /** Delivers changed documents to the listener. */
    fun emitChanges(documents: Map<DocKey, Any?>, remoteEvent: Any?) {
        // Changes are dropped when no listener is set.
        changeListener?.invoke(documents)
    }
}
