/*
 * Firestore client core. It joins a local store and a remote store through a SyncCore for one user
 * and starts the local store as soon as it is constructed. It also holds the serial work queue, a
 * termination flag and the index auto-creation setting. Local-store work goes through the store's
 * transaction runner.
 */
package app.core

import app.auth.UserIdentity
import app.local.LocalStoreTask
import app.local.PointerInfo
import store.RemoteStore

/** Firestore client: its work queue, its local store and the sync engine joining it to the remote store. */
class ClientCore(val localStore: PointerInfo, remoteStore: RemoteStore, user: UserIdentity) {
    /** A client of the unauthenticated user with a fresh local and remote store. */
    constructor() : this(UserIdentity(null))

    /**
     * The no-argument path creates a fresh PointerInfo for the user and a fresh RemoteStore.
     */
    private constructor(user: UserIdentity) : this(PointerInfo(user), RemoteStore(), user)

    /**
     * Shares this client's local store with the sync engine.
     */
    val syncCore = SyncCore(localStore, remoteStore, user)

    /**
     * Initialisers run in declaration order, so queue is not yet set while these start
     * transactions run.
     */
    init {
        // The local store starts with the client: the index manager, then the mutation queue.
        localStore.transactionRunner.runTransaction(LocalStoreTask(localStore, 0), "Start IndexManager")
        localStore.transactionRunner.runTransaction(LocalStoreTask(localStore, 1), "Start MutationQueue")
    }
    /**
     * Tasks submitted here run one at a time on the queue's daemon thread.
     */
    @JvmField val queue = AsyncQueue()
    /**
     * Volatile, so a termination set on one thread is seen by verifyNotTerminated on others.
     */
    @Volatile var terminated = false
    @Volatile var indexAutoCreation = false
        private set

    /**
     * Only records the setting; nothing here acts on it.
     */
    fun setIndexAutoCreation(enabled: Boolean) { indexAutoCreation = enabled }

    /** Drops every field index of the local store, in one transaction. */
    fun deleteAllFieldIndexes() = localStore.transactionRunner.runTransaction({ localStore.indexManager.indexes.clear() }, "Delete All Indexes")

    /** Throws IllegalStateException once the client is terminated. */
    fun verifyNotTerminated() = check(!terminated) { "The client has already been terminated" }
}
