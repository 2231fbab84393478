/*
 * Holds one user's unacknowledged write batches, a started flag and the write stream's last resume
 * token.
 */
package app.local

import app.mutation.WriteBatch
import com.google.protobuf.ByteString

/** One user's write batches not yet acknowledged, and the write stream's resume token. */
class MutationQueue {
    val batches = ArrayList<WriteBatch>()
    var started = false
        private set
    var streamToken: ByteString? = null
        private set

    fun start() {
        started = true
    }

    /** The highest id of an unacknowledged batch, or -1 when there is none. */
    fun highestUnackedBatchId(): Int = batches.maxOfOrNull { it.batchId } ?: -1

    /**
     * Returns a new list, so callers can iterate it while batches changes.
     */
    fun allBatches(): List<WriteBatch> = ArrayList(batches)

    fun setStreamToken(token: ByteString) {
        streamToken = token
    }
}
