package app.future

/** One-shot completer of a future: the first [set] or [setException] wins. */
class Listener {
    var isDone = false
        private set
    var result: Any? = null
        private set
    var error: Throwable? = null
        private set

    @Synchronized
    fun set(value: Any?): Boolean {
        if (isDone) return false
        result = value
        isDone = true
        return true
    }

    @Synchronized
    fun setException(t: Throwable): Boolean {
        if (isDone) return false
        error = t
        isDone = true
        return true
    }
}
