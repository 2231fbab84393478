package app.healthconnect

import Ia.q_2
import Kb.c_2
import androidx.health.connect.client.HealthConnectClient
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

class ReadRecordsCoroutineTest {
    private val type = c_2(String::class.java)
    private val t0 = Instant.ofEpochSecond(100)
    private val t1 = Instant.ofEpochSecond(200)

    /** Runs readRecords and returns what it reported. */
    private fun read(plugin: HealthConnectPlugin, start: Instant?, end: Instant?): List<Any?> {
        val replies = mutableListOf<Any?>()
        val coroutine = ReadRecordsCoroutine(plugin, type, start, end, q_2 { replies.add(it) })
        suspend { coroutine.readRecords() }.startCoroutine(Continuation(EmptyCoroutineContext) { it.getOrThrow() })
        return replies
    }

    private fun plugin(client: HealthConnectClient) = HealthConnectPlugin().apply { healthConnectClient = client }

    @Test
    fun readsRangeThroughClientAndReportsTrue() {
        val client = HealthConnectClient()
        assertEquals(listOf(true), read(plugin(client), t0, t1))
        val (asked, range) = client.requests.single()
        assertEquals(listOf(type, t0, t1), listOf(asked, range.start, range.end))
    }

    @Test
    fun reportsFalseOnBadRangeOrFailure() {
        val client = HealthConnectClient()
        for ((start, end) in listOf(t0 to t0, t1 to t0, null to t1, t0 to null)) {
            assertEquals(listOf(false), read(plugin(client), start, end))
        }
        assertEquals(0, client.requests.size)
        assertEquals(listOf(false), read(HealthConnectPlugin(), t0, t1))
        assertEquals(listOf(false), read(plugin(HealthConnectClient(permitted = false)), t0, t1))
    }
}
