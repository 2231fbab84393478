// Stand-in for the Health Connect client (androidx.health.connect.client.HealthConnectClient): records each read it is asked for.
package androidx.health.connect.client

import Kb.c_2
import k1.a_2

/** A health-data client that keeps the reads it was asked for and refuses them without permission. */
class HealthConnectClient(@JvmField var permitted: Boolean = true) {
    /** Each read asked for, as (record type, time range). */
    @JvmField
    val requests = mutableListOf<Pair<c_2, a_2>>()

    /** Reads records of a type within a time range; this stand-in holds no records. */
    suspend fun m(recordType: c_2, timeRange: a_2): List<Any> {
        requests.add(recordType to timeRange)
        if (!permitted) throw SecurityException("Permission denied for ${recordType.recordClass.simpleName}")
        return emptyList()
    }
}
