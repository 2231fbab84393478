/*
 * A seek map contract giving a duration in microseconds and seekability; UnsetPosition always
 * reports a fixed duration and no seeking.
 */
package positions

/** A seek map: its duration (us) and whether it can seek. */
interface Position {
    fun duration(): Long

    fun isSeekable(): Boolean
}

/** An unseekable position of a given duration. */
class UnsetPosition(private val durationUs: Long) : Position {
    override fun duration() = durationUs

    override fun isSeekable() = false
}
