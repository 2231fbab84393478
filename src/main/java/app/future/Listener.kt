/*
 * Completes once, with either a value or a failure. Both setters are synchronized and return false
 * after the first completion, so later calls leave the stored result unchanged.
 */
package app.future

/** One-shot completer: keeps the first value or failure it is given. */
class Listener {
    var isDone = false
        private set
    var value: Any? = null
        private set
    var failure: Throwable? = null
        private set

    @Synchronized
    fun set(value: Any?): Boolean {
        if (isDone) return false
        this.value = value
        isDone = true
        return true
    }

    @Synchronized
    fun setException(t: Throwable): Boolean {
        if (isDone) return false
        failure = t
        isDone = true
        return true
    }
}
