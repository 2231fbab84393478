/*
 * A contract for one step of a binary-search seek: findTimestamp inspects the input's window and
 * reports a SearchResult, and reset clears buffered bytes between seeks.
 */
package seek

/** Searches one window of a stream for a target time, for a binary-search seeker. */
interface TimestampSearch {
    /** Drops bytes buffered by earlier searches. */
    fun reset()

    fun findTimestamp(input: MediaInput, targetTimestamp: Long): SearchResult
}
