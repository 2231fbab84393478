package seek

/**
 * Outcome of one window search: type 0 found (go to [position]), -1 target before the window
 * ([timestamp] is the first time), -2 target after it ([timestamp] is the last time), -3 nothing.
 */
class SearchResult(@JvmField val type: Int, @JvmField val timestamp: Long, @JvmField val position: Long) {
    override fun equals(other: Any?): Boolean =
        other is SearchResult && type == other.type && timestamp == other.timestamp && position == other.position

    override fun hashCode(): Int = (type * 31 + timestamp.hashCode()) * 31 + position.hashCode()

    override fun toString(): String = "SearchResult($type, $timestamp, $position)"

    companion object {
        @JvmField
        val NO_RESULT = SearchResult(-3, -9223372036854775807L, -1L)
    }
}
