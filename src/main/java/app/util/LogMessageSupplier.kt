/*
 * Provides zero-argument suppliers that return fixed log strings about encoder lookup, encoding
 * progress and job scheduling, picked by type. Any type outside 0 to 14 returns a new LogRecord
 * instead of a string. The companion keeps one shared instance for each type from 0 to 15, so
 * callers can hand them to a logger without allocating, and nothing is produced until invoke runs.
 */
package app.util

import kotlin.jvm.internal.Lambda

import logging.LogRecord

/**
 * Fixed log messages; [type] selects the message returned by [invoke].
 */
class LogMessageSupplier(arity: Int, @JvmField val type: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> "Starting findAvcEncoder()"
            1 -> "Find avc encoder: encoder null -> find first"
            2 -> "Find avc encoder: encoder null -> did not find anything"
            3 -> "Encoder  supports required profile"
            4 -> "startEncoding"
            5 -> "startEncoding outputBuffer: INFO_OUTPUT_FORMAT_CHANGED"
            6 -> "startEncoding outputBuffer: INFO_TRY_AGAIN_LATER"
            7 -> "startEncoding Ignoring BUFFER_FLAG_CODEC_CONFIG"
            8 -> "startEncoding BUFFER_FLAG_KEY_FRAME"
            9 -> "startEncoding was successful"
            10 -> "attach(): JobManager attached."
            11 -> "scheduleJob()"
            12 -> "scheduleJob(): job was not scheduled, failure"
            // Types 13 and 14 return the same text, so the two limit constants differ only in
            // type.
            13 -> "scheduleJob(): job was not scheduled, limit was reached"
            14 -> "scheduleJob(): job was not scheduled, limit was reached"
            else -> LogRecord()
        }
    }

    companion object {
        /**
         * Every shared instance has arity 0, which matches the zero-argument invoke.
         */
        @JvmField
        val FIND_ENCODER_START = LogMessageSupplier(0, 0)

        @JvmField
        val FIND_ENCODER_NULL_FIRST = LogMessageSupplier(0, 1)

        @JvmField
        val FIND_ENCODER_NOT_FOUND = LogMessageSupplier(0, 2)

        @JvmField
        val ENCODER_PROFILE_OK = LogMessageSupplier(0, 3)

        @JvmField
        val START_ENCODING = LogMessageSupplier(0, 4)

        @JvmField
        val OUTPUT_FORMAT_CHANGED = LogMessageSupplier(0, 5)

        @JvmField
        val OUTPUT_TRY_AGAIN = LogMessageSupplier(0, 6)

        @JvmField
        val IGNORE_CODEC_CONFIG = LogMessageSupplier(0, 7)

        @JvmField
        val KEY_FRAME = LogMessageSupplier(0, 8)

        @JvmField
        val ENCODING_SUCCESSFUL = LogMessageSupplier(0, 9)

        @JvmField
        val JOB_ATTACHED = LogMessageSupplier(0, 10)

        @JvmField
        val JOB_SCHEDULE = LogMessageSupplier(0, 11)

        @JvmField
        val JOB_NOT_SCHEDULED = LogMessageSupplier(0, 12)

        @JvmField
        val JOB_LIMIT_REACHED = LogMessageSupplier(0, 13)

        @JvmField
        val JOB_LIMIT_REACHED_RETRY = LogMessageSupplier(0, 14)

        /**
         * Type 15 falls to the else branch, so every invoke returns a new LogRecord.
         */
        @JvmField
        val FALLBACK = LogMessageSupplier(0, 15)
    }
}
