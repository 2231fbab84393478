package remote

/** Online-state tracker: 1 unknown, 2 online, 3 offline. */
class RemoteState {
    var state = 1
        private set

    fun update(state: Int) {
        this.state = state
    }
}
