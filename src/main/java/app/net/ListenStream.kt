package app.net

/** The watch stream to the backend. */
class ListenStream {
    var started = false
        private set

    fun start() {
        started = true
    }

    fun stop() {
        started = false
    }
}
