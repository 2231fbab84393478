package app.net

/** The write stream to the backend. */
class UploadStream {
    var started = false
        private set

    fun start() {
        started = true
    }

    fun stop() {
        started = false
    }
}
