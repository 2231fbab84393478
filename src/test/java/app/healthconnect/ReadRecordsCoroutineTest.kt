/*
 * Runs ReadRecordsCoroutine.readRecords as a suspend block whose completion rethrows any failure,
 * collecting each value handed to the result callback. The client records every read request as a
 * record type and a time range. Only a plugin that has a client and permission, and a start
 * strictly before the end, reports true.
 */
package app.healthconnect

import Kb.c_2
import androidx.health.connect.client.HealthConnectClient
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.Instant
import kotlin.coroutines.*

class ReadRecordsCoroutineTest {
    private val type = c_2(String::class.java)
    private val t0 = Instant.ofEpochSecond(100)
    private val t1 = Instant.ofEpochSecond(200)
    private val client = HealthConnectClient()
    private val plugin = HealthConnectPlugin().apply { healthConnectClient = client }

    /** Runs readRecords and returns what it reported. */
    private fun read(start: Instant?, end: Instant?, plugin: HealthConnectPlugin = this.plugin) = mutableListOf<Any?>().also { replies ->
        suspend { ReadRecordsCoroutine(plugin, type, start, end, object : Ia.q_2 {
            override fun a(result: Any?) { replies.add(result) }
            override fun notImplemented() {}
        }).readRecords() }
            .startCoroutine(Continuation(EmptyCoroutineContext) { it.getOrThrow() })
    }

    @Test
    fun readsRangeThroughClientAndReportsTrue() {
        assertEquals(listOf(true), read(t0, t1))
        val (asked, range) = client.requests.single()
        assertEquals(listOf(type, t0, t1), listOf(asked, range.start, range.end))
    }

    @Test
    fun reportsFalseOnBadRangeOrFailure() {
        // Equal, reversed and half-open ranges each report false.
        for ((start, end) in listOf(t0 to t0, t1 to t0, null to t1, t0 to null)) assertEquals(listOf(false), read(start, end))
        // A plugin without a client reports false and sends no request.
        assertEquals(listOf(false, 0), read(t0, t1, HealthConnectPlugin()) + client.requests.size)
        client.permitted = false
        assertEquals(listOf(false), read(t0, t1))
    }
}
