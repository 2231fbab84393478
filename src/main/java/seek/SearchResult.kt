/*
 * The value returned by one window search. NO_RESULT is a single shared instance with type -3,
 * position -1, and the same timestamp value that PacketUtil names TIME_UNSET.
 */
package seek

/**
 * Outcome of one window search: type 0 found (go to [position]), -1 target before the window
 * ([timestamp] is the first time), -2 target after it ([timestamp] is the last time), -3 nothing.
 */
data class SearchResult(@JvmField val type: Int, @JvmField val timestamp: Long, @JvmField val position: Long) {
    companion object {
        @JvmField
        val NO_RESULT = SearchResult(-3, -9223372036854775807L, -1L)
    }
}
