/*
 * Reads one record type over a time window through the plugin's client and reports the outcome to
 * a callback as a boolean.
 */
package app.healthconnect

import Ia.q_2
import Kb.c_2
import java.time.Instant
import k1.a_2

class ReadRecordsCoroutine(
    private val plugin: HealthConnectPlugin,
    private val recordType: c_2,
    private val startTime: Instant?,
    private val endTime: Instant?,
    private val callback: q_2
) {

    suspend fun readRecords(){
        // Any exception, including a null time or an end that is not after the start, reports
        // false instead of propagating.
        try {
            val client = plugin.healthConnectClient
            val start = startTime!!
            val end = endTime!!
            require(start.isBefore(end)) { "end time needs be after start time" }
            val timeRange = a_2(start, end)
            client.m(recordType, timeRange)
            callback.a(true)
        } catch (e: Exception) {
            callback.a(false)
        }
    }

}
