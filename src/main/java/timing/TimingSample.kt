/*
 * Measures nanoseconds from creation to stop; elapsedNanos is -1 until stop, and each stop
 * measures again from creation.
 */
package timing

/** Time from creation until [stop]. */
class TimingSample {
    val start = System.nanoTime()
    var elapsedNanos = -1L
        private set

    fun stop() {
        elapsedNanos = System.nanoTime() - start
    }
}
