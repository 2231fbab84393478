/*
 * The lock keeps callers from running factory at the same time. Once a client is stored it is
 * reused, and volatile makes it visible to other threads.
 */
package app.provider

import app.core.ClientCore

/** Creates the client once, on first [ensureConfigured]. */
class ClientProvider(private val factory: () -> ClientCore) {
    @Volatile var client: ClientCore? = null
        private set

    @Synchronized
    fun ensureConfigured() {
        if (client == null) client = factory()
    }
}
