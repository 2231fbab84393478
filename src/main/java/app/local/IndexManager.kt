/*
 * Holds configured indexes, which may only be replaced after start; calling configure before start
 * throws IllegalStateException.
 */
package app.local

/** The field indexes of the local store. */
class IndexManager {
    var started = false
        private set
    val indexes = ArrayList<Any?>()

    fun start() {
        started = true
    }

    /** Replaces the configured indexes with [items]. */
    fun configure(items: List<*>) {
        check(started) { "IndexManager not started" }
        indexes.clear()
        indexes.addAll(items)
    }
}
