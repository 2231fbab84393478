package app.core

/** The Firestore client: its ordered work queue and its local index settings. */
class ClientCore {
    @JvmField val queue = AsyncQueue()
    @Volatile var terminated = false
    @Volatile var indexAutoCreation = false
        private set
    /** Field indexes of the local store. */
    @JvmField val fieldIndexes: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    fun setIndexAutoCreation(enabled: Boolean) { indexAutoCreation = enabled }

    fun deleteAllFieldIndexes() = fieldIndexes.clear()

    /** Throws IllegalStateException once the client is terminated. */
    fun verifyNotTerminated() = check(!terminated) { "The client has already been terminated" }
}
