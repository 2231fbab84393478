/*
 * Holds the online state as a volatile int starting at 1. update ignores repeats, so onChange runs
 * once per real change; e.g. updates 2, 2, 3 give two calls.
 */
package remote

/** Tracks the online state (1 unknown, 2 online, 3 offline) and tells [onChange] of each change. */
class RemoteState(private val onChange: (Int) -> Unit = {}) {
    @Volatile
    var state = 1
        private set

    fun update(state: Int) {
        if (this.state == state) return
        this.state = state
        onChange(state)
    }
}
