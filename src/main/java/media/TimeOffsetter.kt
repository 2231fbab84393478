/*
 * The first adjust call fixes offsetUs. Every later call unwraps its input against lastTicks and
 * then stores the unwrapped value there, so each conversion builds on the previous one.
 */
package media

/**
 * Maps 33-bit 90 kHz timestamps to microseconds on the stream's timeline: the first value seen maps
 * to [firstSampleTimestampUs], and later values are unwrapped across rollovers relative to the last.
 */
class TimeOffsetter(private val firstSampleTimestampUs: Long) {
    private var offsetUs = 0L
    private var lastTicks = -1L

    fun adjust(pcr: Long): Long {
        var ticks = pcr
        // lastTicks starts at -1, so only the first call sets offsetUs.
        if (lastTicks < 0) {
            offsetUs = firstSampleTimestampUs - toUs(pcr)
        } else {
            // Of the two candidate wraps around the last value, keep the closer one.
            val wraps = (lastTicks + WRAP / 2) / WRAP
            val below = pcr + (wraps - 1) * WRAP
            val above = pcr + wraps * WRAP
            ticks = if (Math.abs(below - lastTicks) < Math.abs(above - lastTicks)) below else above
        }
        lastTicks = ticks
        return toUs(ticks) + offsetUs
    }

    /**
     * The integer division truncates, so 90 ticks give exactly 1000 µs and 1 tick gives 11.
     */
    private fun toUs(ticks: Long): Long = ticks * 1_000_000L / 90_000L

    private companion object {
        const val WRAP = 1L shl 33
    }
}
