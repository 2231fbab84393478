/*
 * Keeps local store state per user. A map holds one mutation queue per uid, so switching back to a
 * user resumes that user's queue, while the index manager is always replaced by a new, unstarted
 * one.
 */
package app.local

import app.auth.UserIdentity

/** The local store: the current user's mutation queue and index manager, bundles and documents. */
class PointerInfo(user: UserIdentity) {
    private val queues = HashMap<String?, MutationQueue>()
    var mutationQueue = queueOf(user)
        private set
    var indexManager = IndexManager()
        private set
    val bundleCache = BundleCache()
    val transactionRunner = TransactionRunner()
    val localDocuments = LocalDocuments()

    /** Moves to [user]'s queue and a fresh index manager; both start in later transactions. */
    fun switchUser(user: UserIdentity) {
        mutationQueue = queueOf(user)
        indexManager = IndexManager()
    }

    private fun queueOf(user: UserIdentity) = queues.getOrPut(user.uid) { MutationQueue() }
}
